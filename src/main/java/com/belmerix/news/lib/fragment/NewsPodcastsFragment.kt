package com.belmerix.news.lib.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.app.news.breaking.R
import com.garvolor.casts.lib.utils.InjectorUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * The main screen's podcasts tab: the podcast section's news screen and the screens it opens, shown
 * once the podcast service's root is known.
 */
@AndroidEntryPoint(Fragment::class)
class NewsPodcastsFragment : Hilt_NewsPodcastsFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_news_podcasts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InjectorUtils.serviceConnection(requireContext()).rootMediaId.observe(viewLifecycleOwner) { root ->
            if (root != null && childFragmentManager.findFragmentById(R.id.nav_host_fragment) == null) {
                val host = NavHostFragment.create(R.navigation.podcast_navigation_news)
                childFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, host).setPrimaryNavigationFragment(host).commit()
            }
        }
    }
}
