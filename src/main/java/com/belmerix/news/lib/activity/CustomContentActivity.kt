package com.belmerix.news.lib.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.news.article.WebSearchLauncher
import com.app.news.breaking.R
import com.belmerix.news.lib.ads.InterstitialActivity
import com.belmerix.news.lib.fragment.FeedContainerPagerFragment
import com.belmerix.news.lib.view.SearchBar
import dagger.hilt.android.AndroidEntryPoint

/** The main news screen: the search bar and the tabs along the bottom (the news feeds). */
@AndroidEntryPoint(InterstitialActivity::class)
class CustomContentActivity : Hilt_CustomContentActivity() {

    /** A tab's fragment that hears when its tab is selected or left. */
    interface TabAwareFragment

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
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.content_container, FeedContainerPagerFragment()).commit()
        }
    }

    companion object {
        const val EXTRA_FOCUS_SEARCH = "focus_search"

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, focusSearch: Boolean = false): Intent =
            Intent(context, CustomContentActivity::class.java).putExtra(EXTRA_FOCUS_SEARCH, focusSearch)
    }
}
