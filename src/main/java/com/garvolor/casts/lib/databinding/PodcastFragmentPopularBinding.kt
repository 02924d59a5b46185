/*
 * Looks up the toolbar and the popular-podcasts list once, when the companion's inflate builds the
 * binding. The lifecycle owner and view model are private here, so callers set them through the
 * two Java-style setters, and passing null clears either one.
 */
package com.garvolor.casts.lib.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.ui.discover.PopularAllViewModel

/** The binding of layout podcast_fragment_popular, in the shape the data-binding compiler gives it. */
class PodcastFragmentPopularBinding private constructor(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val podcastsPopularAllRecycler: RecyclerView = root.findViewById(R.id.podcasts_popular_all_recycler)
    private var lifecycleOwner: LifecycleOwner? = null
    private var viewModel: PopularAllViewModel? = null

    fun setLifecycleOwner(owner: LifecycleOwner?) {
        lifecycleOwner = owner
    }

    fun setViewModel(model: PopularAllViewModel?) {
        viewModel = model
    }

    companion object {
        /**
         * With attachToParent true, LayoutInflater returns the parent rather than the layout's
         * root, so the views are then looked up from the parent.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            PodcastFragmentPopularBinding(inflater.inflate(R.layout.podcast_fragment_popular, parent, attachToParent))
    }
}
