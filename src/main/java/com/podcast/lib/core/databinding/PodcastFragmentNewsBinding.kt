/*
 * Inflates podcast_fragment_news and looks up its toolbar and list once, holding them together
 * with the view model and lifecycle owner that the fragment assigns.
 */
package com.podcast.lib.core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.podcast.lib.core.R
import com.podcast.lib.core.ui.news.NewsViewModel

/** The binding of layout podcast_fragment_news, in the shape the data-binding compiler gives it. */
class PodcastFragmentNewsBinding private constructor(val root: View) {
    /**
     * Both lookups run in the constructor, so the layout must contain these ids.
     */
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val homePodcastsRecycler: RecyclerView = root.findViewById(R.id.home_podcasts_recycler)
    var lifecycleOwner: LifecycleOwner? = null
    var viewModel: NewsViewModel? = null

    companion object {
        /**
         * JvmOverloads gives Java callers the shorter forms, and by default the view is not
         * attached to a parent.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            PodcastFragmentNewsBinding(inflater.inflate(R.layout.podcast_fragment_news, parent, attachToParent))
    }
}
