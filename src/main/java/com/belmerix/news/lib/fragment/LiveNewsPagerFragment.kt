package com.belmerix.news.lib.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.belmerix.news.lib.R
import com.belmerix.news.lib.activity.CustomContentActivity
import com.belmerix.news.lib.activity.LiveNewsResponse
import com.belmerix.news.lib.activity.LiveNewsViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/** The videos tab: one page of videos per live-news playlist, or the empty text when none came. */
@AndroidEntryPoint(Fragment::class)
class LiveNewsPagerFragment : Hilt_LiveNewsPagerFragment(), CustomContentActivity.TabAwareFragment {

    private val viewModel: LiveNewsViewModel by viewModels()
    private var playlists: List<LiveNewsResponse.Item> = emptyList()
    private var tabs: TabLayoutMediator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_live_news_pager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pages = object : FragmentStateAdapter(this) {
            override fun getItemCount() = playlists.size
            override fun createFragment(position: Int) = LiveNewsFragment().apply { newsItem = playlists[position] }
        }
        view.findViewById<ViewPager2>(R.id.view_pager).adapter = pages
        viewModel.getPlaylists().observe(viewLifecycleOwner) { result ->
            playlists = result.getOrNull()?.body()?.items.orEmpty()
            pages.notifyDataSetChanged()
            view.findViewById<View>(R.id.progress_bar).visibility = View.GONE
            view.findViewById<View>(R.id.empty_text).visibility = if (playlists.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /** The screen's tab bar names the playlists' pages. */
    override fun attachTabLayout(tabLayout: TabLayout) {
        tabLayout.visibility = View.VISIBLE
        tabs = TabLayoutMediator(tabLayout, requireView().findViewById(R.id.view_pager)) { tab, position ->
            tab.text = playlists[position].title
        }.apply { attach() }
    }

    override fun onDestroyView() {
        tabs?.detach()
        super.onDestroyView()
    }
}
