/*
 * Inflates podcast_fragment_genre through the companion's inflate and looks up the toolbar and the
 * genre RecyclerView once, at construction. The private constructor makes inflate the only way to
 * get one.
 */
package com.garvolor.casts.lib.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.ui.discover.PodcastViewModel

/** The binding of layout podcast_fragment_genre, in the shape the data-binding compiler gives it. */
class PodcastFragmentGenreBinding private constructor(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val podcastGenreRecycler: RecyclerView = root.findViewById(R.id.podcast_genre_recycler)
    /**
     * Plain properties with no setter logic: setting the owner or the view model updates no view.
     */
    var lifecycleOwner: LifecycleOwner? = null
    var viewModel: PodcastViewModel? = null

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            PodcastFragmentGenreBinding(inflater.inflate(R.layout.podcast_fragment_genre, parent, attachToParent))
    }
}
