/*
 * One fragment at a time fills content_container: the bottom navigation swaps it through the tabs
 * map, and the feed pager goes in on first launch. Whenever a new content fragment's view is
 * created, the shared TabLayout is emptied and hidden, then offered to that fragment if it is a
 * TabAwareFragment. Later tab selections are forwarded to whatever fragment sits in the container.
 * The search bar sends news queries to the RSS search and any other mode to a web search, and
 * starts focused when the launching intent asks.
 */
package com.belmerix.news.lib.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.news.article.WebSearchLauncher
import com.app.news.breaking.R
import com.belmerix.news.lib.ads.InterstitialActivity
import com.belmerix.news.lib.fragment.FeedContainerPagerFragment
import com.belmerix.news.lib.fragment.GameCategoriesFragment
import com.belmerix.news.lib.fragment.LiveNewsPagerFragment
import com.belmerix.news.lib.fragment.MyNewsFragment
import com.belmerix.news.lib.fragment.NewsPodcastsFragment
import com.belmerix.news.lib.view.SearchBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint

/** The main news screen: the search bar and the tabs along the bottom (news feeds, videos, games, my news, podcasts). */
@AndroidEntryPoint(InterstitialActivity::class)
class CustomContentActivity : Hilt_CustomContentActivity() {

    /** A tab's fragment that fills the screen's tab bar with its pages while its tab is selected. */
    interface TabAwareFragment {
        /**
         * Both hooks default to doing nothing, so a fragment overrides only what it uses;
         * attachTabLayout receives the bar already emptied and hidden, so the fragment must add
         * tabs and show it itself.
         */
        fun attachTabLayout(tabLayout: TabLayout) {}

        fun onTabSelected(tab: TabLayout.Tab) {}
    }

    /**
     * Constructor references, so each selection builds a fresh fragment and a tab's state is not
     * kept when the user switches away and back.
     */
    private val tabs: Map<Int, () -> Fragment> = mapOf(
        R.id.nav_item_home to ::FeedContainerPagerFragment,
        R.id.nav_item_videos to ::LiveNewsPagerFragment,
        R.id.nav_item_games to ::GameCategoriesFragment,
        R.id.nav_item_following to ::MyNewsFragment,
        R.id.nav_item_podcasts to ::NewsPodcastsFragment
    )

    override fun getScreenName() = "custom_content"

    override fun getInterstitialAdUnitId() = getString(R.string.interstitial_custom_content_activity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_content)
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<SearchBar>(R.id.search_bar).apply {
            lifecycle = this@CustomContentActivity.lifecycle
            setOnSearchSubmitListener { _, mode, query ->
                if (mode == SearchMode.NEWS) SearchRssFeedActivity.start(this@CustomContentActivity, query)
                else WebSearchLauncher.doWebSearch(this@CustomContentActivity, query)
            }
            setOnProfileImageClickListener { openProfile() }
            if (intent.getBooleanExtra(EXTRA_FOCUS_SEARCH, false)) focusSearch()
        }
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                (supportFragmentManager.findFragmentById(R.id.content_container) as? TabAwareFragment)?.onTabSelected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Each tab's fragment gets the tab bar once its view is there; the bar stays hidden for one that leaves it empty.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                // The callbacks are registered non-recursively, so only direct children of the
                // activity's fragment manager arrive here, and of those only the fragment in the
                // content container may own the bar.
                if (f.id != R.id.content_container) return
                tabLayout.removeAllTabs()
                tabLayout.visibility = View.GONE
                (f as? TabAwareFragment)?.attachTabLayout(tabLayout)
            }
        }, false)
        // An item id absent from tabs returns false, which leaves the navigation selection where
        // it was.
        findViewById<BottomNavigationView>(R.id.bottom_nav).setOnItemSelectedListener { item ->
            val tab = tabs[item.itemId]?.invoke() ?: return@setOnItemSelectedListener false
            // The tab is the primary navigation fragment, so a nav host inside it gets Back.
            supportFragmentManager.beginTransaction().replace(R.id.content_container, tab).setPrimaryNavigationFragment(tab).commit()
            true
        }
        // After recreation the fragment manager restores the current tab's fragment itself, so
        // replacing it here would throw away the tab the user was on.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.content_container, FeedContainerPagerFragment()).commit()
        }
    }

    companion object {
        const val EXTRA_FOCUS_SEARCH = "focus_search"

        /**
         * JvmOverloads gives Java callers a one-argument form too. Intent equality ignores extras,
         * so the differing action is what keeps a search intent and a plain one apart when intents
         * are compared.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, focusSearch: Boolean = false): Intent =
            Intent(context, CustomContentActivity::class.java).putExtra(EXTRA_FOCUS_SEARCH, focusSearch)
                .setAction(if (focusSearch) Intent.ACTION_SEARCH else Intent.ACTION_MAIN)
    }
}
