/*
 * Shows a parsed reader-mode article for one feed entry, with a search bar, a top native ad banner
 * and a list of related unread articles mixed with native ads. onCreate reads the entry and the
 * result from saved state or from the intent built by createIntent, and finishes early if either
 * is missing. onSaveInstanceState writes both back under the same keys. Related articles arrive
 * through the view model's LiveData once setSelectedEntry is called, and each emission builds a
 * new ad-wrapping adapter that onDestroy releases. Tapping a related article opens it and closes
 * this screen.
 */
package com.belmerix.news.lib.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.mopub.nativeads.MoPubAdRenderer
import com.mopub.nativeads.MoPubNative
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.mopub.nativeads.NativeAd
import com.mopub.nativeads.NativeErrorCode
import com.belmerix.ads.mopub.nativeads.RecyclerAdapterFactory
import com.belmerix.common.ads.NativeAdLoader
import com.belmerix.common.extensions.glideWith
import com.belmerix.common.extensions.sendEvent
import com.belmerix.common.extensions.setHtmlText
import com.belmerix.launcher3.ads.LifecycleAwareNativeAdView
import com.belmerix.news.lib.R
import app.resources2.adapter.ArticleListAdapter
import app.resources2.adapter.RelatedArticlesAdapter
import app.resources2.adapter.item.ListRow
import com.belmerix.news.lib.adapter.items.ArticleItem
import com.belmerix.news.lib.ads.renderer.AdMobNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.FacebookNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.MoPubNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.VerizonNativeAdRenderer
import shared.app.news.activity.BaseActivity
import android.content.Context
import dagger.hilt.android.AndroidEntryPoint
import com.belmerix.news.lib.model.FeedEntry
import app.news.article.WebSearchLauncher
import com.belmerix.news.lib.util.AdSpacingHelper
import com.belmerix.news.lib.util.NewsMetrics
import com.belmerix.news.lib.util.ReaderModeResult
import com.belmerix.news.lib.view.ReaderModeResultView
import com.belmerix.news.lib.view.SearchBar
import timber.log.Timber

/**
 * Hilt generates Hilt_ReaderModeActivity as the direct superclass, and that class extends
 * BaseActivity, so the generated parent must stay in the extends clause for injection to work.
 */
@AndroidEntryPoint(BaseActivity::class)
class ReaderModeActivity: Hilt_ReaderModeActivity(), ArticleListAdapter.Listener {
    /**
     * The same name is sent as the "screen" value of search events.
     */
    override fun getScreenName(): String {
        return "reader_mode"
    }

    private val viewModel: FeedArticleViewModel by viewModels()

    /**
     * Both lateinit fields are assigned at the start of onCreate, before any other code reads
     * them.
     */
    private lateinit var readerModeResult: ReaderModeResult
    private lateinit var feedEntry: FeedEntry

    /**
     * Holds the ad-wrapping adapter so that onDestroy can release it; each related-items emission
     * replaces it.
     */
    private var adapter: MoPubRecyclerAdapter? = null
    private var recyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the intent, so a recreated activity reuses what
        // onSaveInstanceState stored. If neither source has a value, the activity finishes and
        // returns before any layout is set.
        feedEntry = savedInstanceState?.getParcelable(KEY_FEED_ENTRY) ?: intent?.getParcelableExtra(KEY_FEED_ENTRY) ?: run {
            Timber.d("onCreate: must provide feed entry as intent extra")
            finish()
            return
        }
        readerModeResult= savedInstanceState?.getParcelable(KEY_RESULT) ?: intent?.getParcelableExtra(KEY_RESULT) ?: run {
            Timber.d("onCreate: must provide reader mode result as intent extra")
            finish()
            return
        }
        setContentView(R.layout.activity_reader_mode)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The block runs only when the layout contains a search bar.
        findViewById<SearchBar>(R.id.search_bar)?.apply {
            lifecycle = this@ReaderModeActivity.lifecycle
            // Each submit logs the mode name. NEWS opens the RSS search screen, and any other mode
            // (WEB) starts a web search.
            setOnSearchSubmitListener { _, searchMode, query ->
                sendEvent(
                    this@ReaderModeActivity,
                    "search_submit",
                    mapOf(
                        "key" to searchMode.name,
                        "screen" to getScreenName()
                    )
                )
                if (searchMode == SearchMode.NEWS) {
                    SearchRssFeedActivity.start(
                        this@ReaderModeActivity,
                        query
                    )
                }
                else {
                    WebSearchLauncher.doWebSearch(this@ReaderModeActivity, query)
                }
            }
            setOnProfileImageClickListener {
                openProfile()
            }
        }

        // Bind the reader mode result to the result view
        val resultView = findViewById<ReaderModeResultView>(R.id.result_view)
        // Links in the source line and in the body both go through openLink.
        val linkClickListener: (String) -> Unit = { url -> openLink(url) }
        resultView.titleView.text = readerModeResult.title
        val bylineView = resultView.authorView
        // The byline is removed from layout when the author is null or empty.
        if (!readerModeResult.author.isNullOrEmpty()) {
            bylineView.text = readerModeResult.author
            bylineView.visibility = View.VISIBLE
        }
        else {
            bylineView.visibility = View.GONE
        }
        val sourceView = resultView.sourceView
        // The source is shown as one anchor whose href is the article location and whose text is
        // the source name. LinkMovementMethod is what makes the anchor respond to taps.
        setHtmlText(
            sourceView,
            "<a href=\"${readerModeResult.location}\">${readerModeResult.source}</a>"
        ) { link -> linkClickListener(link) }
        sourceView.movementMethod = LinkMovementMethod.getInstance()
        val contentView = resultView.bodyView
        setHtmlText(contentView, readerModeResult.content) { link -> linkClickListener(link) }
        contentView.movementMethod = LinkMovementMethod.getInstance()
        val imageUrl = readerModeResult.imageUrl
        // With no image URL the image view is removed instead of leaving an empty slot.
        if (imageUrl != null) {
            glideWith(resultView).load(imageUrl).into(resultView.imageView)
        }
        else {
            resultView.imageView.visibility = View.GONE
        }

        findViewById<LifecycleAwareNativeAdView>(R.id.ad_view).apply {
            // A successful load needs no handling. On failure the ad frame's height is set to 0
            // and a transition on the app bar animates the change.
            networkListener = (object : MoPubNative.MoPubNativeNetworkListener {
                override fun onNativeLoad(ad: NativeAd?) {
                }

                override fun onNativeFail(code: NativeErrorCode?) {
                    val adFrame = this@ReaderModeActivity.findViewById<View>(R.id.ad_frame)
                    adFrame.layoutParams.height = 0
                    TransitionManager.beginDelayedTransition(
                        this@ReaderModeActivity.findViewById<ViewGroup>(R.id.app_bar),
                        null
                    )
                }
            })

            // Each renderer is tried in turn for the top banner. The last two share one layout.
            renderers = (
                arrayListOf<MoPubAdRenderer<*>>(
                    AdMobNativeAdRenderer(R.layout.top_native_banner_ad_admob, true),
                    FacebookNativeAdRenderer(R.layout.top_native_banner_ad_facebook, true),
                    VerizonNativeAdRenderer(R.layout.top_native_banner_ad_mopub, true),
                    MoPubNativeAdRenderer(R.layout.top_native_banner_ad_mopub, true)
                ).toTypedArray()
            )
            // The request is bound to this activity's lifecycle.
            makeRequest(this@ReaderModeActivity.lifecycle)
        }

        recyclerView = findViewById(R.id.recycler_view)
        // The value 1 is the vertical orientation, which puts a divider between rows.
        recyclerView?.addItemDecoration(DividerItemDecoration(this, 1))
        // Every emission builds a fresh list, inner adapter and ad wrapper.
        viewModel.relatedItems.observe(this, {
            val adapter = RelatedArticlesAdapter(this, this)
            val items = mutableListOf<ListRow>()
            for (entry in it) {
                // Read entries are skipped. An entry with a non-empty imageLink gets view type 1,
                // otherwise 0; for example, three entries with one read and one with an image give
                // two rows, of types 1 and 0.
                if (!entry.isRead) {
                    val full = !TextUtils.isEmpty(entry.imageLink)
                    items.add(ArticleItem(if (full) 1 else 0, entry))
                }
            }

            // The header goes in at index 0 only when at least one unread item exists. Otherwise
            // the empty adapter is still wrapped and attached.
            if (items.size > 0) {
                val sectionName = getString(R.string.section_title_related_articles)
                items.add(0, RelatedArticlesAdapter.HeaderAdapterItem(sectionName))
                adapter.items = items
                adapter.notifyDataSetChanged()
            }

            // The spacing comes from the small item layout. It is used both as the first ad
            // position and as the repeat interval, so a spacing of 5 places the first ad at
            // position 5 and then repeats at that interval.
            val adSpacing = AdSpacingHelper.getAdSpacing(this, R.layout.ra_article_small_item)
            val position = MoPubNativeAdPositioning.MoPubClientPositioning()
                .addFixedPosition(adSpacing)
                .enableRepeatingPositions(adSpacing)

            // This assigns the field that onDestroy destroys, not the local related-articles
            // adapter.
            this.adapter = RecyclerAdapterFactory.create(
                this, adapter, position,
                AdMobNativeAdRenderer(R.layout.ra_native_ad_admob, true),
                FacebookNativeAdRenderer(R.layout.ra_native_ad_facebook, true),
                VerizonNativeAdRenderer(R.layout.ra_native_ad_mopub, true),
                MoPubNativeAdRenderer(R.layout.ra_native_ad_mopub, true)
            )

            // Ads are requested on the wrapper before it is attached to the list.
            NativeAdLoader.loadAds(this, this.adapter, getString(R.string.native_banner_reader_mode), true)
            recyclerView?.adapter = this.adapter
        })

        // This is called after the observer is registered, so the related-items result for this
        // entry reaches it.
        viewModel.setSelectedEntry(feedEntry)
    }

    override fun onDestroy() {
        // The ad wrapper is released before the activity's own teardown.
        adapter?.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's Up button behaves the same as Back.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_RESULT, readerModeResult)
        outState.putParcelable(KEY_FEED_ENTRY, feedEntry)
    }

    /**
     * Logs the click with its origin, opens the article, then finishes so this reader screen does
     * not stay in the back stack.
     */
    override fun onItemClick(v: View, item: FeedEntry, position: Int) {
        NewsMetrics.logArticleClick(this, item, "related_article")
        FeedArticleActivity.start(this, item)
        finish()
    }

    private fun openLink(url: String) {
        Timber.d("onLinkClicked: url = [$url]")
        // Any exception from startActivity, such as no app being able to handle the URL, is
        // swallowed, and the tap does nothing.
        try {
            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))
        }
        catch (e: Exception) {
            // do nothing
        }
    }

    companion object {
        /**
         * Both keys serve as intent extras and as saved-state keys, which lets onCreate read
         * either source the same way.
         */
        private const val KEY_RESULT = "result"
        private const val KEY_FEED_ENTRY = "feed_entry"

        /**
         * JvmStatic lets Java callers use ReaderModeActivity.createIntent without going through
         * Companion.
         */
        @JvmStatic
        fun createIntent(context: Context, feedEntry: FeedEntry, result: ReaderModeResult): Intent =
            Intent(context, ReaderModeActivity::class.java).putExtra(KEY_FEED_ENTRY, feedEntry).putExtra(KEY_RESULT, result)
    }
}
