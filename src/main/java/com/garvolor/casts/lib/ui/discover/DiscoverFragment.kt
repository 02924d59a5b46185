/*
 * Wires the Discover layout in onViewCreated: a submitted search, the view-all link and a tap on a
 * genre each leave through a navigation action, and all three go through one guard on the current
 * destination. The genre rows are built from the genre enum, not loaded.
 */
package com.garvolor.casts.lib.ui.discover

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.adapter.MediaItemAdapter
import com.garvolor.casts.lib.adapter.listener.ItemClickListener
import com.garvolor.casts.mediaplayer.network.PodcastApiGenre

/** The Discover tab's first screen: a podcast search, the directory's genres and the way to all popular podcasts. */
class DiscoverFragment : Fragment(R.layout.podcast_fragment_discover) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<SearchView>(R.id.discover_search).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Trimmed, so a query of "  jazz " reaches the search screen as "jazz".
                navigate(R.id.action_showSearch, bundleOf("query" to query.trim()))
                return true
            }

            // Returning false leaves typing to the view; nothing is searched until submit.
            override fun onQueryTextChange(newText: String) = false
        })
        view.findViewById<View>(R.id.popular_view_all).setOnClickListener { navigate(R.id.action_showPopularAll) }
        // A genre row's mediaId is its label, which becomes the selectedGenre argument.
        val genres = MediaItemAdapter(ItemClickListener { navigate(R.id.action_showGenre, bundleOf("selectedGenre" to it.mediaId)) })
        view.findViewById<RecyclerView>(R.id.discover_items_recycler).adapter = genres
        // Title and media id are both the label; the other constructor values are the same for
        // every row.
        genres.submitList(PodcastApiGenre.values().map { MediaItemData(it.label, it.label, null, null, 0, null, true, 0) })
    }

    /** Navigates only while Discover is still the current destination, so a quick second tap does nothing. */
    private fun navigate(action: Int, args: Bundle? = null) {
        if (findNavController().currentDestination?.id == R.id.podcast_discover) findNavController().navigate(action, args)
    }
}
