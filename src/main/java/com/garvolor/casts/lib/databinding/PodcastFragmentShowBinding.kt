/*
 * Looks up the toolbar, the episode search box and the episode list once, when the companion's
 * inflate builds the binding; the lifecycle owner and view model start null and are set by the
 * caller after inflating.
 */
package com.garvolor.casts.lib.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.ui.podcastshow.PodcastShowViewModel

/** The binding of layout podcast_fragment_show, in the shape the data-binding compiler gives it. */
class PodcastFragmentShowBinding private constructor(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    /**
     * This is the appcompat SearchView, so its listener must implement the appcompat
     * OnQueryTextListener.
     */
    val searchView: SearchView = root.findViewById(R.id.search_view)
    val podcastShowRecycler: RecyclerView = root.findViewById(R.id.podcast_show_recycler)
    var lifecycleOwner: LifecycleOwner? = null
    var viewModel: PodcastShowViewModel? = null

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            PodcastFragmentShowBinding(inflater.inflate(R.layout.podcast_fragment_show, parent, attachToParent))
    }
}
