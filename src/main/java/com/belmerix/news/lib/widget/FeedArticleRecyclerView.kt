/*
 * Shows a web article in an ad-filtering WebView under a collapsible app bar, followed by a list
 * of related articles. While collapsed, the app bar is sized to the screen height minus reserved
 * space and a read-more button is shown. Setting expanded to true, either from that button or from
 * a caller, makes the bar wrap its content. setRelatedArticles rebuilds the adapter's items with a
 * header first, and entry clicks return through onItemClick to feedEntryClickListener. WebView
 * history is saved and restored in one Bundle, next to the superclass state kept under
 * "super_state".
 */
package com.belmerix.news.lib.widget

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.google.android.material.appbar.AppBarLayout
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.belmerix.news.lib.model.FeedEntry
import org.adblockplus.libadblockplus.android.settings.AdblockHelper
import org.adblockplus.libadblockplus.android.webview.AdblockWebView
import app.resources2.R
import app.resources2.webview.ArticleEventsListener
import app.resources2.webview.ArticleTouchListener
import app.resources2.webview.ArticleWebChromeClient
import app.resources2.webview.ArticleWebViewClient
import app.base.list.ItemClickListener
import app.base.list.ItemListAdapter
import com.belmerix.launcher3.util.FeedEntryUtils

/**
 * Acts as its own click listener for the read-more button and as the adapter's item listener, so
 * both kinds of clicks are handled here.
 */
class FeedArticleRecyclerView : FrameLayout, View.OnClickListener,
    ItemClickListener<FeedArticleRecyclerView.FeedArticleAdapter.ListItem> {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * Gets this view as its listener, so row clicks come back through onItemClick below.
     */
    private val adapter = FeedArticleAdapter(context, this)

    var feedEntryClickListener: ItemClickListener<FeedEntry>? = null

    /**
     * The setter relayouts only when the value actually changes, so assigning the same value again
     * does nothing.
     */
    var expanded: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateLayout()
            }
        }

    private val appBar: AppBarLayout
    private val readMoreButton: FrameLayout
    private val recyclerView: RecyclerView
    private val webView: AdblockWebView
    var moPubAdapter: MoPubRecyclerAdapter? = null

    /**
     * Assigns appBar and readMoreButton before the final updateLayout call, which reads both of
     * them.
     */
    init {
        View.inflate(context, R.layout.feed_article_recycler_view, this)
        appBar = findViewById(R.id.app_bar)
        webView = findViewById<AdblockWebView>(R.id.web_view).also {
            // Each ad-filter toggle comes from the shared preferences, and the bundled boolean
            // resource is the default when the key is absent; a null provider or engine skips
            // these settings.
            it.setProvider(AdblockHelper.get().provider?.apply {
                engine?.isEnabled = FeedEntryUtils.preferences(context).getBoolean(
                    "pref_ad_block_enabled", it.resources.getBoolean(R.bool.config_ad_block_enabled)
                )
                engine?.isAcceptableAdsEnabled = FeedEntryUtils.preferences(context).getBoolean(
                    "pref_allow_acceptable_ads", it.resources.getBoolean(R.bool.config_allow_acceptable_ads)
                )
            })
            it.settings.apply {
                // Although these calls sit inside the settings apply block, they act on the
                // WebView itself through it.
                it.setEventsListener(ArticleEventsListener())
                it.setOnTouchListener(ArticleTouchListener)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // With false, the important priority stays in force even while the view is
                    // hidden.
                    it.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, false)
                }
                setSupportZoom(true)
                setBuiltInZoomControls(true)
                setDisplayZoomControls(true)
                setAllowContentAccess(true)
                setDatabaseEnabled(true)
                setDomStorageEnabled(true)
                setJavaScriptEnabled(true)
                setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL)
                setLoadWithOverviewMode(true)
                setUseWideViewPort(true)
                userAgentString =
                    "Mozilla/5.0 (Linux; Android 5.1; A37f Build/LMY47V) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/74.0.3729.169 Mobile Safari/537.36"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val isNightMode = FeedEntryUtils.isNightMode(it.resources.configuration)
                    // Night mode forces dark rendering, and otherwise the page is left to the
                    // automatic setting.
                    forceDark = if (isNightMode) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_AUTO
                }
            }
            // Receives this view as well as the context.
            it.webViewClient = ArticleWebViewClient(this, context)
            it.webChromeClient = ArticleWebChromeClient(it)
        }
        readMoreButton = findViewById<FrameLayout>(R.id.read_more_button).also {
            it.setOnClickListener(this)
        }
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view).also {
            it.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        updateLayout()
    }

    /**
     * Recomputes the app bar height and the button's visibility from expanded, then animates the
     * change.
     */
    private fun updateLayout() {
        appBar.layoutParams.apply {
            height = if (expanded) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                // The collapsed height is the screen height less a reserved 48-unit strip, the
                // status bar and the navigation bar.
                val heightPixels = resources.displayMetrics.heightPixels
                val reservedHeight = FeedEntryUtils.dp(48)
                val contextResources = context.resources
                val statusBarId = contextResources.getIdentifier("status_bar_height", "dimen", "android")
                // Fall back to the usual status bar height when the system dimension is missing
                val statusBarHeight = if (statusBarId > 0) {
                    contextResources.getDimensionPixelSize(statusBarId)
                } else {
                    // Uses 24 units on M and later and 25 units before that.
                    FeedEntryUtils.dp(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 24 else 25)
                }
                // For example, heightPixels 2000, reserved 144, status bar 72 and navigation bar
                // 144 give a bar height of 1640 pixels; the result is not clamped.
                heightPixels - reservedHeight - statusBarHeight - FeedEntryUtils.navigationBarHeight(context)
            }
        }
        // The button is only useful while collapsed, so expanding hides it.
        readMoreButton.isVisible = !expanded
        // A null transition means the default one is used.
        TransitionManager.beginDelayedTransition(this, null)
    }

    override fun onClick(v: View) {
        when (v) {
            readMoreButton -> {
                // A caller-supplied onReadMore replaces the built-in expansion, so expanded stays
                // false unless that callback sets it.
                if (onReadMore != null) {
                    onReadMore!!.invoke()
                } else {
                    expanded = true
                }
            }
        }
    }
    var onPageStarted: ((WebView, String) -> Unit)? = null
    var onPageFinished: ((WebView, String) -> Unit)? = null
    var onReadMore: (() -> Unit)? = null
    val url: String
        get() = webView.url

    fun loadUrl(url: String) = webView.loadUrl(url)

    /**
     * Only a Bundle carrying "super_state", the shape that onSaveInstanceState produces, is split
     * up; any other state goes to the superclass unchanged.
     */
    public override fun onRestoreInstanceState(state: Parcelable) {
        when {
            state is Bundle && state.containsKey("super_state") -> {
                super.onRestoreInstanceState(state.getParcelable("super_state"))
                // A failed WebView restore is reported and swallowed, so the view still comes up,
                // though without its history.
                try {
                    webView.restoreState(state)
                } catch (ex: Throwable) {
                    FeedEntryUtils.reportError(ex)
                }
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

    /**
     * Wraps the superclass state inside the same Bundle that the WebView writes into, which lets
     * onRestoreInstanceState unpack both.
     */
    public override fun onSaveInstanceState(): Parcelable = Bundle().also {
        it.putParcelable("super_state", super.onSaveInstanceState())
        try {
            webView.saveState(it)
        } catch (ex: Throwable) {
            FeedEntryUtils.reportError(ex)
        }
    }

    val title: String
        get() = webView.title

    /**
     * Replaces the whole list, and the adapter adds the header itself.
     */
    fun setRelatedArticles(relatedArticles: List<FeedEntry>) {
        adapter.setItems(relatedArticles)
    }

    /**
     * Only entry rows are forwarded, so header clicks are ignored; position counts the header row,
     * so the first entry arrives as 1.
     */
    override fun onItemClick(v: View, item: FeedArticleAdapter.ListItem, position: Int) {
        when (item) {
            is FeedArticleAdapter.EntryItem -> {
                feedEntryClickListener?.onItemClick(v, item.feedEntry, position)
            }
        }
    }

    class FeedArticleAdapter(val context: Context, listener: ItemClickListener<ListItem>) : ItemListAdapter<FeedArticleAdapter.ListItem>(
        context, requestManager = FeedEntryUtils.requestManager(context), itemClickListener = listener
    ) {

        /**
         * The view type depends only on position, which relies on setItems always putting the
         * header at index 0.
         */
        override fun getItemViewType(position: Int): Int = when (position) {
            0 -> 0
            else -> 1
        }

        override fun createViewHolder(
            layoutInflater: LayoutInflater, viewGroup: ViewGroup, type: Int
        ): RecyclerView.ViewHolder = when (type) {

            // Fills in the title at creation, and bindItem sets it again from the HeaderItem.
            0 -> HeaderHolder(layoutInflater.inflate(R.layout.ra_header_item, viewGroup, false)).also {

                it.itemView.findViewById<TextView>(R.id.title).text =
                    context.getString(R.string.section_title_related_articles)
            }
            1 -> EntryHolder(
                layoutInflater.inflate(R.layout.ra_article_small_item, viewGroup, false)
            )
            else -> throw IllegalArgumentException("unrecognized view type, $type")
        }

        override fun bindItem(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {

            when (item) {
                is HeaderItem -> {
                    // These casts hold because the item types line up with the positional view
                    // types.
                    holder as HeaderHolder
                    holder.titleView.text = item.title
                }
                is EntryItem -> {
                    holder as EntryHolder

                    // Each bind reloads the image into the holder, which replaces whatever a
                    // recycled holder was showing.
                    requestManager.load(item.feedEntry.imageLink).into(holder.imageView)

                    holder.titleView.text = item.feedEntry.title
                    holder.sourceView.text = item.feedEntry.source
                }
            }
        }

        /**
         * The common base for the two row kinds, which lets the adapter and the click callback
         * carry either one.
         */
        abstract class ListItem

        class HeaderHolder(itemView: View) : ItemHolder(itemView) {
            val titleView: TextView = itemView.findViewById(R.id.title)
        }

        class EntryHolder(itemView: View) : ItemHolder(itemView) {
            val imageView: ImageView = itemView.findViewById(R.id.image)
            val titleView: TextView = itemView.findViewById(R.id.title)
            val sourceView: TextView = itemView.findViewById(R.id.source)
        }

        abstract class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        class HeaderItem(val title: String) : ListItem()

        class EntryItem(val feedEntry: FeedEntry) : ListItem()

        /**
         * An empty list yields only the header; for three entries the items become header, e1, e2,
         * e3.
         */
        fun setItems(list: List<FeedEntry>) {
            items = list.map {
                EntryItem(it)
            }.toMutableList<ListItem>().also {
                val header = HeaderItem(context.getString(R.string.section_title_related_articles))
                it.add(0, header)
            }.toList()
            /**
             * Rebinds every row, because the whole list is replaced rather than diffed.
             */
            notifyDataSetChanged()
        }
    }

    companion object
}
