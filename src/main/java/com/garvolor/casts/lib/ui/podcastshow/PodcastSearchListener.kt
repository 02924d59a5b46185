/*
 * Routes the episode search in two steps: typed and submitted text goes into the activity-scoped
 * MainViewModel, and an observer registered at construction copies its search text into the
 * fragment's PodcastShowViewModel. It must be built after the fragment is attached, since it needs
 * the activity at once.
 */
package com.garvolor.casts.lib.ui.podcastshow

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garvolor.casts.lib.MainViewModel
import com.garvolor.casts.lib.utils.InjectorUtils

/** The episode search: its text goes to the section's model, whose search text narrows the fragment's list. */
class PodcastSearchListener(fragment: Fragment) : SearchView.OnQueryTextListener {
    private val shared = ViewModelProvider(fragment.requireActivity(),
        InjectorUtils.provideMainViewModelFactory(fragment.requireContext()))[MainViewModel::class.java]

    init {
        val show = ViewModelProvider(fragment)[PodcastShowViewModel::class.java]
        shared.searchText.observe(fragment) { show.onSearchTextChanged(it) }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        shared.onSearchTextChanged(query)
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        shared.onSearchTextChanged(newText)
        return true
    }
}
