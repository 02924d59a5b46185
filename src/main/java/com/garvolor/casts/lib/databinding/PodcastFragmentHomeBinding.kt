/*
 * Looks up the toolbar, podcast list and discover button once, when the companion's inflate builds
 * the binding from the inflated layout. The private constructor leaves no other way to build it.
 * The lifecycle owner and view model start null, and they are plain fields the caller sets after
 * inflating.
 */
package com.garvolor.casts.lib.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.ui.home.HomeViewModel

/** The binding of layout podcast_fragment_home, in the shape the data-binding compiler gives it. */
class PodcastFragmentHomeBinding private constructor(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val homePodcastsRecycler: RecyclerView = root.findViewById(R.id.home_podcasts_recycler)
    val discoverButton: View = root.findViewById(R.id.discover_button)
    var lifecycleOwner: LifecycleOwner? = null
    var viewModel: HomeViewModel? = null

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            PodcastFragmentHomeBinding(inflater.inflate(R.layout.podcast_fragment_home, parent, attachToParent))
    }
}
