/*
 * Shows the articles of one RSS feed in a list with native ads mixed in. The feed comes from the
 * saved state or the launching intent, and the screen closes if there is none. onCreate builds the
 * host, then the article adapter, then the ad adapter that wraps it, and starts the ad SDK. It
 * then sets up the toolbar, pull-to-refresh and the list, and calls loadEntries. loadEntries
 * observes the host's entries for the feed, fills in missing fields on each entry, and replaces
 * the adapter's items.
 */
package com.belmerix.news.lib.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.ads.config.AdIds
import app.core.ads.config.TestLabDetector
import app.core.ads.nativead.recycler.AdLoadedListener
import com.belmerix.ads.mopub.nativeads.RecyclerAdapterFactory
import com.belmerix.launcher3.data.Resource
import app.core.base.util.accentColor
import app.core.base.util.isDebugBuild
import app.core.base.util.isNetworkAvailable
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import app.resources2.ViewIds
import com.belmerix.news.lib.widget.FeedItemDecoration
import app.resources2.adapter.ArticleListAdapter
import shared.app.news.activity.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.core.modules.news.screen.ScreenConfig
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.SdkInitializationListener
import com.mopub.common.logging.MoPubLog
import com.mopub.nativeads.MoPubAdRenderer
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.belmerix.launcher3.vo.Status
import com.belmerix.news.lib.ads.renderer.AdMobNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.FacebookNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.MoPubNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.VerizonNativeAdRenderer
import com.belmerix.news.lib.model.FeedEntry
import com.belmerix.news.lib.model.RssFeed
import timber.log.Timber

/**
 * Hilt entry point: the generated Hilt_SingleRssFeedActivity extends BaseActivity, so this class
 * gets BaseActivity behaviour plus injection.
 */
@AndroidEntryPoint(BaseActivity::class)
open class SingleRssFeedActivity : Hilt_SingleRssFeedActivity() {

    /**
     * Read in onCreate, saved under the "feed" key in onSaveInstanceState, and used to tag entries
     * that have no source.
     */
    var feed: RssFeed? = null

    /**
     * Assigned in onCreate only after the feed check passes. It provides the feed entries and is
     * passed three times to ArticleListAdapter.
     */
    lateinit var mHost: CustomContentHostImpl

    var feedAdapter: ArticleListAdapter? = null

    /**
     * Wraps feedAdapter and is the adapter attached to the RecyclerView. It is destroyed in
     * onDestroy.
     */
    var adAdapter: MoPubRecyclerAdapter? = null

    /**
     * Returned as the host's contentAdapter. Its title must be non-empty for the adapters to be
     * built, and it also serves as the ad SDK configuration id. Its screen name is the ad id given
     * to AdLoadedListener.
     */
    val screenConfig = object : ScreenConfig {
        override fun getTitle(): String {
            return getString(ResourceIds.native_news_feed)
        }

        override fun getScreenName(): String {
            return "news_feed"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is checked first, so a recreated activity uses the bundle instead of the
        // original intent.
        when {
            savedInstanceState != null -> {
                feed = savedInstanceState.getParcelable("feed")
            }
            intent != null -> {
                feed = intent.getParcelableExtra("feed")
            }
        }
        // Returning here, before mHost is assigned, keeps the lateinit property from being read on
        // this path.
        if (feed == null) {
            Timber.d("onCreate: must provide rss feed intent extra")
            Toast.makeText(this, ResourceIds.toast_an_error_occurred, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        mHost = object : CustomContentHostImpl(this@SingleRssFeedActivity) {
            override val contentAdapter: ScreenConfig? get() = screenConfig
        }.apply {
            setListener(object : ArticleListAdapter.OnItemClickListener {
                override fun onItemClick(itemView: View?, feedEntry: FeedEntry, position: Int) {
                    // The entry is marked read and its row redrawn before the article screen
                    // opens.
                    feedEntry.isRead = true
                    feedAdapter?.notifyItemChanged(position)
                    FeedArticleActivity.start(this@SingleRssFeedActivity, feedEntry)
                }
            })
        }
        // Inside this block the receiver is the ScreenConfig, so title and screenName come from
        // screenConfig.
        mHost.contentAdapter?.run {
            if (!title.isNullOrEmpty()) {
                feedAdapter = ArticleListAdapter(this@SingleRssFeedActivity, mHost, mHost, mHost)
                val adId = screenName
                val adsEnabler = AdIds[this@SingleRssFeedActivity]
                // The first ad goes at position 2 and then repeats every 6 rows, for example at 2,
                // 8 and 14. Four renderers are passed, each with its own native ad layout.
                adAdapter = RecyclerAdapterFactory.create(
                    this@SingleRssFeedActivity,
                    feedAdapter!!,
                    MoPubNativeAdPositioning.MoPubClientPositioning().addFixedPosition(2).enableRepeatingPositions(6),
                    *listOf<MoPubAdRenderer<*>>(
                        AdMobNativeAdRenderer(LayoutIds.cc_native_ad_lg_admob, false),
                        FacebookNativeAdRenderer(LayoutIds.cc_native_ad_lg_facebook, false),
                        VerizonNativeAdRenderer(LayoutIds.cc_native_ad_lg_mopub, false),
                        MoPubNativeAdRenderer(LayoutIds.cc_native_ad_lg_mopub, false)
                    ).toTypedArray()
                ).apply {
                    setAdLoadedListener(AdLoadedListener(this, adId, adsEnabler))
                }
                val moPubAdRequestId = title
                // SDK start-up is asynchronous, so ads are requested only from the completion
                // listener.
                MoPub.initializeSdk(
                    this@SingleRssFeedActivity,
                    SdkConfiguration.Builder(
                        moPubAdRequestId
                    ).withLogLevel(
                        if (isDebugBuild()) MoPubLog.LogLevel.DEBUG
                        else MoPubLog.LogLevel.NONE
                    ).build(),
                    SdkInitializationListener {
                        val resolver = this@SingleRssFeedActivity.contentResolver
                        // adAdapter was assigned just above, before initializeSdk, so it is set
                        // when this callback runs.
                        val adapter = adAdapter!!
                        // No ads are loaded on Firebase Test Lab devices
                        if (resolver != null && TestLabDetector.isTestLab(resolver)) {
                            Timber.d("loadAd: in FirebaseTestLab, not showing ads")
                        } else {
                            adapter.loadAds(moPubAdRequestId)
                        }
                    }
                )
            }
        }

        // The layout is inflated after the adapters exist, so the list can take adAdapter straight
        // away.
        setContentView(LayoutIds.activity_single_rss_feed)

        setSupportActionBar(findViewById(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = feed!!.name

        findViewById<SwipeRefreshLayout>(ViewIds.refresh_layout).run {
            setColorSchemeColors(accentColor())
            // A pull reloads through loadEntries, which clears the spinner after a successful
            // result.
            setOnRefreshListener { loadEntries() }
        }

        findViewById<RecyclerView>(ViewIds.recycler_view).apply {
            addItemDecoration(FeedItemDecoration(this@SingleRssFeedActivity))
            // The list gets the ad adapter, not feedAdapter. Article rows reach feedAdapter
            // through the wrapper.
            adapter = adAdapter
        }

        loadEntries()
    }

    override fun onDestroy() {
        super.onDestroy()
        adAdapter?.destroy()
    }

    private fun loadEntries() {
        if (!isNetworkAvailable()) {
            Toast.makeText(this, ResourceIds.network_unavailable, Toast.LENGTH_SHORT).show()
            return
        }
        mHost.getFeedEntries(feed).observe(this, object : Observer<Resource<List<FeedEntry>?>> {
            override fun onChanged(resource: Resource<List<FeedEntry>?>) {
                if (resource.status == Status.SUCCESS) {
                    // Null data counts as empty, so an empty success still clears the list.
                    val result = resource.data ?: emptyList()
                    if (!result.isNullOrEmpty()) {
                        for (entry in result) {
                            // A missing image link is built from the base_image_url format and the
                            // entry link, so link must be non-null here.
                            if (TextUtils.isEmpty(entry.imageLink)) {
                                entry.imageLink = getString(ResourceIds.base_image_url, entry.link!!)
                            }
                            // Entries without a source are credited to this feed's name and url.
                            if (TextUtils.isEmpty(entry.source)) {
                                entry.source = feed!!.name
                                entry.sourceUrl = feed!!.url
                            }
                        }
                    }
                    // Items are rebuilt in full and the whole list is redrawn.
                    feedAdapter!!.items = feedAdapter!!.createArticleItems(result, true)
                    feedAdapter!!.notifyDataSetChanged()
                    findViewById<View>(ViewIds.progress_bar)?.visibility = View.GONE
                    findViewById<SwipeRefreshLayout>(ViewIds.refresh_layout)?.isRefreshing = false
                } else if (resource.status == Status.ERROR) {
                    Toast.makeText(this@SingleRssFeedActivity, ResourceIds.toast_an_error_occurred, Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        })
    }

    /**
     * Saves the feed so onCreate can read it back when the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("feed", feed)
    }

    override fun getScreenName(): String {
        return "news_feed"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object
}
