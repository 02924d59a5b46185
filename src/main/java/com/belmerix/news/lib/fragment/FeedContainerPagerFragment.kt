package com.belmerix.news.lib.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.app.news.breaking.R
import com.belmerix.news.lib.activity.CustomContentActivity
import com.belmerix.news.lib.model.RssFeed
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The news tab: one page per feed, the first one the front page. */
@AndroidEntryPoint(Fragment::class)
class FeedContainerPagerFragment : Hilt_FeedContainerPagerFragment(), CustomContentActivity.TabAwareFragment {

    private val viewModel: FeedContainerViewModel by activityViewModels()
    private var feeds: List<RssFeed> = emptyList()
    private var tabs: TabLayoutMediator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_feed_container_pager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = view.findViewById<ViewPager2>(R.id.view_pager)
        val pages = object : FragmentStateAdapter(this) {
            override fun getItemCount() = feeds.size
            override fun getItemId(position: Int) = feeds[position].id
            override fun containsItem(itemId: Long) = feeds.any { it.id == itemId }
            override fun createFragment(position: Int) = FeedContainerFragment().apply {
                arguments = bundleOf("feed" to feeds[position], "front_page" to (position == 0))
            }
        }
        pager.adapter = pages
        viewModel.repository.feeds.observe(viewLifecycleOwner) {
            feeds = it
            pages.notifyDataSetChanged()
        }
        lifecycleScope.launch(Dispatchers.IO) { viewModel.repository.addDefaultFeeds() }
    }

    /** The screen's tab bar names the feeds' pages. */
    override fun attachTabLayout(tabLayout: TabLayout) {
        tabLayout.visibility = View.VISIBLE
        tabs = TabLayoutMediator(tabLayout, requireView().findViewById(R.id.view_pager)) { tab, position ->
            tab.text = feeds[position].name
        }.apply { attach() }
    }

    override fun onDestroyView() {
        tabs?.detach()
        super.onDestroyView()
    }
}
