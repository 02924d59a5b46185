/*
 * Shows one news feed as a pull-to-refresh list, loading its entries through a content host's view
 * model and, after each successful load, wrapping the article adapter in a native-ad adapter. The
 * feed comes from saved state or fragment arguments, and an intent extra on the activity overrides
 * both. Loads start on view creation, pull-to-refresh, locality changes and failed-load retries,
 * and all of them end up in loadFeedEntries, with delays posted on one shared Handler. For a local
 * feed the locality stored in preferences becomes a search URL; without one, the
 * location-permission view is shown. Ad refreshes are throttled by lastAdLoadMillis, which is kept
 * across recreation in the saved state.
 */
package com.belmerix.news.lib.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.common.annotation.KeepName
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.belmerix.analytics.core.Analytics
import com.belmerix.ads.mopub.nativeads.RecyclerAdapterFactory
import com.belmerix.ads.mopub.adapter.AdProxyListenerAdapter
import com.belmerix.launcher3.ads.AdsCache
import com.belmerix.launcher3.util.FeedEntryUtils
import com.belmerix.launcher3.util.FirebaseRequestsActivity
import com.belmerix.launcher3.vo.Status
import com.belmerix.news.lib.R
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment
import com.belmerix.news.lib.activity.CustomContentHostImpl
import com.belmerix.news.lib.activity.FeedArticleActivity
import com.belmerix.news.lib.activity.LocationSearchActivity
import app.resources2.adapter.ArticleListAdapter
import app.resources2.adapter.item.ListRow
import com.belmerix.news.lib.adapter.item.WeatherRow
import com.belmerix.news.lib.adapter.item.WidgetRow
import com.belmerix.news.lib.ads.renderer.AdMobNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.FacebookNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.MoPubNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.VerizonNativeAdRenderer
import com.belmerix.news.lib.content.ContentSource
import com.belmerix.news.lib.model.FeedEntry
import com.belmerix.news.lib.model.RssFeed
import app.news.article.SearchUrls
import com.belmerix.news.lib.view.LocationPermissionRequestLayout
import com.belmerix.news.lib.widget.FeedItemDecoration
import timber.log.Timber
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

@KeepName
@AndroidEntryPoint(Fragment::class)
class FeedContainerFragment : Hilt_FeedContainerFragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    companion object

    /**
     * Carries the debounced refresh, the load retries and the delayed list swap;
     * removeCallbacks(loadRunnable) cancels the first two but not a swap already posted by
     * updateAdapterItems.
     */
    private val handler = Handler()
    /**
     * Assigned at the end of onCreate; the permission click, the weather update and every load
     * read it, so nothing may touch it earlier.
     */
    private lateinit var host: CustomContentHostImpl
    private var isFrontPage = false

    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var emptyLayout: ViewGroup
    private lateinit var permissionLayout: LocationPermissionRequestLayout
    private var localityItem: MenuItem? = null

    private var articleAdapter: ArticleListAdapter? = null
    /**
     * Built on each successful load around articleAdapter and replaced by the next one; it
     * outlives the view, so onCreateView reattaches it and only onDestroy destroys the last one.
     */
    private var moPubAdapter: MoPubRecyclerAdapter? = null

    private var feed: RssFeed? = null
    private var isLocalityFeed = false

    private val contentInfo = ContentInfo()

    /**
     * Counts consecutive failed loads; a success or giving up resets it to 0.
     */
    private var loadRetryCount = 0
    private val loadRunnable = Runnable { loadFeedEntries() }
    /**
     * Starts at creation time, so the first onResume refreshes ads only once five minutes have
     * passed.
     */
    private var lastAdLoadMillis = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // Saved state takes precedence, and arguments are read only on a fresh creation; a missing
        // front_page key leaves isFrontPage false.
        if (savedInstanceState != null) {
            feed = savedInstanceState.getParcelable("feed")
            isFrontPage = savedInstanceState.getBoolean("front_page", isFrontPage)
            lastAdLoadMillis = savedInstanceState.getLong("last_ad_load_millis", lastAdLoadMillis)
        } else if (arguments != null) {
            feed = arguments?.getParcelable("feed")
            isFrontPage = arguments?.getBoolean("front_page") ?: isFrontPage
        }

        val intent = requireActivity().intent
        // The intent extra overrides both sources; removing it makes it one-shot, so a later
        // recreation keeps the feed restored from saved state.
        if (intent != null && intent.hasExtra("feed")) {
            feed = requireActivity().intent.getParcelableExtra("feed")
            requireActivity().intent.removeExtra("feed")
        }

        Timber.d("onCreate: %s", feed)

        // Set here so onCreateOptionsMenu, which can run before onViewCreated, already knows
        // whether to show the locality item.
        isLocalityFeed = feed?.type == RssFeed.TYPE_LOCAL

        val host = FragmentContentHost()
        val viewModel = host.viewModel.value
        // Bound to the fragment's lifecycle, not the view's, so it stays active across view
        // recreation; LocalityChangeObserver ignores the first value.
        viewModel.newsSourceDao.locality.observe(this, LocalityChangeObserver())

        // A click marks the entry read, redraws just that row and opens the article screen.
        host.setListener(object : ArticleListAdapter.OnItemClickListener {
            override fun onEntryClick(view: View, feedEntry: FeedEntry, position: Int) {
                feedEntry.isRead = true
                articleAdapter?.notifyItemChanged(position)
                FeedArticleActivity.start(requireActivity(), feedEntry)
            }
        })

        // Created once per fragment, so the rows survive view recreation until the next load
        // replaces them.
        articleAdapter = ArticleListAdapter(requireActivity(), host, host, host)
        this.host = host
    }

    /** The place picked in LocationSearchActivity becomes the locality of the local feed and the weather row. */
    private val localityPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val locality = result.data?.getStringExtra("locality")
        // Only an OK result carrying a locality writes the preference; the listener registered in
        // onViewCreated reacts to the launcher.locality key by clearing and reloading the local
        // feed.
        if (result.resultCode == Activity.RESULT_OK && locality != null) {
            FeedEntryUtils.getPrefs(requireActivity()).putString("launcher.locality", locality)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.item_locality) {
            localityPicker.launch(Intent(requireActivity(), LocationSearchActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_feed_container, menu)

        localityItem = menu.findItem(R.id.item_locality)
        // Shown only for a local feed; onViewCreated updates it again if the menu already exists.
        localityItem?.isVisible = isLocalityFeed
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_feed_container, container, false)

        refreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        refreshLayout.setColorSchemeColors(FeedEntryUtils.getThemeColor(requireActivity()))
        // A pull is debounced: another pull within 250 ms replaces the pending load instead of
        // adding one.
        refreshLayout.setOnRefreshListener {
            handler.removeCallbacks(loadRunnable)
            handler.postDelayed(loadRunnable, 250)
        }

        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView.addItemDecoration(FeedItemDecoration(requireActivity()))
        // After a view is recreated, the ad adapter from an earlier success is reattached;
        // otherwise the plain article adapter is used.
        recyclerView.adapter = moPubAdapter ?: articleAdapter

        progressBar = view.findViewById(R.id.progress_bar)

        permissionLayout = view.findViewById(R.id.permission_layout)
        permissionLayout.setOnClickListener {
            // The host forwards this to requestPermissions with code 1014, which
            // onRequestPermissionsResult matches to start the location request.
            host.handlePermissionsResult(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1014)
        }

        emptyLayout = view.findViewById(R.id.empty_layout)

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy: %s", feed)

        try {
            // The ad adapter is destroyed here and not in onDestroyView because later views reuse
            // it; any error is logged and not rethrown.
            moPubAdapter?.destroy()
        } catch (ignored: Throwable) {
            FeedEntryUtils.logError(ignored)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("onDestroyView: %s", feed)

        // This pairs with the registration in onViewCreated, so preference callbacks stop once the
        // views are gone; so do pending loads and retries, and the next view loads anew. The
        // adapters outlive the view, so they let go of its list.
        FeedEntryUtils.getPrefs(requireActivity()).unregisterListener(this)
        handler.removeCallbacks(loadRunnable)
        recyclerView.adapter = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, because the request carries a single permission.
        if (requestCode == 1014 && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            host.launchLocationRequest()
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume: %s", feed)

        // For example, a last ad load six minutes ago refreshes the ads and resets the stamp,
        // while one four minutes ago does nothing; without an ad adapter the stamp stays, so every
        // resume checks again.
        if (System.currentTimeMillis() - lastAdLoadMillis >= TimeUnit.MINUTES.toMillis(5)) {
            Timber.d("refreshNativeAdapter")

            moPubAdapter?.let {
                it.refreshAds(contentInfo.getAdUnitId())
                lastAdLoadMillis = System.currentTimeMillis()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("feed", feed)
        outState.putBoolean("front_page", isFrontPage)
        outState.putLong("last_ad_load_millis", lastAdLoadMillis)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        Timber.d("onSharedPreferenceChanged: key = [$key]")

        when {
            // Copies the host's current weather and icon into the weather row and redraws only
            // that row; if there is no current weather, the row is redrawn with its old data.
            isFrontPage && "weather.current_weather" == key -> {
                articleAdapter?.let { adapter ->
                    // the weather row has type 3
                    adapter.items?.find { it.type == 3 }?.let {
                        (it as? WeatherRow)?.let { weatherRow ->
                            host.currentWeather?.let {
                                weatherRow.weather = it
                                weatherRow.icon = it.icon
                            }

                            val items = adapter.items
                            if (items != null) {
                                val i = items.indexOf(weatherRow)
                                if (i >= 0) {
                                    adapter.notifyItemChanged(i)
                                }
                            }
                        }
                    }
                }
            }
            // The list is cleared at once so stories for the old locality are not shown while the
            // new ones load.
            isLocalityFeed && "launcher.locality" == key -> {
                articleAdapter?.let { adapter ->
                    adapter.items = emptyList()
                    adapter.notifyDataSetChanged()
                }
                loadFeedEntries()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated: %s", feed)

        // Paired with the unregister call in onDestroyView, so preference changes reach the
        // fragment only while a view exists.
        FeedEntryUtils.getPrefs(requireActivity()).registerListener(this)

        // With no feed nothing loads and the list stays as it is.
        feed?.let {

            isLocalityFeed = it.type == RssFeed.TYPE_LOCAL
            localityItem?.isVisible = isLocalityFeed

            // The rows of any earlier view are dropped so the new view starts empty until the load
            // finishes.
            articleAdapter?.let { adapter ->
                adapter.items = emptyList()
                adapter.notifyDataSetChanged()
            }

            loadFeedEntries()
        }
    }

    private fun hideLocationRequestView() {
        Timber.d("hideLocationRequestView")
        permissionLayout.visibility = View.GONE
    }

    private fun loadFeedEntries() {
        Timber.d("loadFeedEntries: feed = [" + feed + "]")

        // Retries and debounced loads arrive later through the handler and may find the fragment
        // detached, where requireActivity would throw.
        if (!isAdded) {
            Timber.d("loadFeedEntries: fragment not attached")
            return
        }

        feed?.let { it ->
            if (it.type == RssFeed.TYPE_LOCAL) {
                // Without a stored locality the permission view is shown and a location request is
                // started, and the load below still runs with the feed's current url.
                val locality = FeedEntryUtils.getPrefs(requireActivity()).getString("launcher.locality", null)
                if (locality != null) {
                    try {
                        feed?.let {
                            // The locality is form-encoded before it goes into the search URL, so
                            // "New York" becomes "New+York"; if the encoding is unsupported, the
                            // raw text is used.
                            it.url = SearchUrls.buildSearchUrl(requireActivity(), URLEncoder.encode(locality, StandardCharsets.UTF_8.name()))
                        }
                    } catch (e: UnsupportedEncodingException) {
                        feed?.let {
                            it.url = SearchUrls.buildSearchUrl(requireActivity(), locality)
                        }
                    }

                    hideLocationRequestView()
                } else {
                    host.launchLocationRequest()
                    Timber.d("showLocationRequestView")
                    permissionLayout.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                }
            } else {
                hideLocationRequestView()
            }

            try {
                // Offline, the user gets a toast and the empty state, and the load stops; if the
                // check itself throws, the error is logged and the load goes ahead.
                if (!FeedEntryUtils.isNetworkAvailable(requireActivity())) {
                    FeedEntryUtils.showToast(requireActivity(), R.string.network_unavailable)
                    showEmptyView()
                    return
                }
            } catch (ignored: Throwable) {
                FeedEntryUtils.logError(ignored)
            }

            val liveData = host.getFeedEntries(it)
            // Each call observes a new LiveData, tied to the view lifecycle so callbacks stop with
            // the view; the first non-LOADING status removes the observers, so each load delivers
            // one final result.
            liveData.observe(viewLifecycleOwner, Observer { resource ->
                Timber.d("loadFeedEntries: status = [${resource.status}]")

                if (resource.status === Status.LOADING) {
                    progressBar.visibility = View.VISIBLE
                } else {
                    liveData.removeObservers(viewLifecycleOwner)
                    refreshLayout.isRefreshing = false
                    progressBar.visibility = View.GONE
                }

                if (resource.status === Status.ERROR) {
                    Timber.d("loadFeedEntries: error = [" + resource.message + "]")

                    // The count is incremented after the test, so the first three errors retry
                    // after 100, 200 and 300 ms; the fourth shows the empty state and resets the
                    // count to 0.
                    if (loadRetryCount++ < 3) {
                        handler.postDelayed(loadRunnable, loadRetryCount * 100L)
                    } else {
                        showEmptyView()
                        loadRetryCount = 0
                    }
                } else if (resource.status === Status.SUCCESS) {
                    val entries: List<FeedEntry> = resource.data ?: emptyList()
                    for (entry in entries) {
                        // A missing image link is built from the base_image_url string and the
                        // entry's link; an entry with no link keeps a null image.
                        if (TextUtils.isEmpty(entry.imageLink)) {
                            entry.imageLink = entry.link?.let { link ->
                                requireActivity().getString(R.string.base_image_url, link)
                            }
                        }
                    }

                    Timber.d("loadFeedEntries: entries count = [" + entries.size + "]")
                    updateAdapterItems(entries)

                    // A new ad adapter wraps the same article adapter on every success, with the
                    // first ad at position 2 and then one every 6 positions after it; if
                    // articleAdapter is null, the result is null.
                    val adapter: MoPubRecyclerAdapter? = articleAdapter?.let { listAdapter ->
                        Timber.d("createNativeAdapter")

                        val positioning = MoPubNativeAdPositioning.MoPubClientPositioning()
                            .addFixedPosition(2)
                            .enableRepeatingPositions(6)

                        val nativeAdapter = RecyclerAdapterFactory.create(
                            requireActivity(), listAdapter, positioning,
                            AdMobNativeAdRenderer(R.layout.cc_native_ad_lg_admob, false),
                            FacebookNativeAdRenderer(R.layout.cc_native_ad_lg_facebook, false),
                            VerizonNativeAdRenderer(R.layout.cc_native_ad_lg_mopub, false),
                            MoPubNativeAdRenderer(R.layout.cc_native_ad_lg_mopub, false)
                        )

                        nativeAdapter.setAdLoadedListener(
                            AdProxyListenerAdapter(
                                nativeAdapter,
                                contentInfo.getScreenName(),
                                Analytics.getInstance(requireActivity())
                            )
                        )

                        AdsCache.enableAds(
                            this@FeedContainerFragment,
                            nativeAdapter,
                            contentInfo.getAdUnitId(),
                            false
                        )

                        // Resets the five-minute throttle that onResume checks.
                        lastAdLoadMillis = System.currentTimeMillis()
                        nativeAdapter
                    }

                    // The new adapter is attached before the old one is destroyed, so the list
                    // never points at a destroyed adapter.
                    recyclerView.adapter = adapter

                    try {
                        moPubAdapter?.destroy()
                    } catch (ignored: Throwable) {
                        FeedEntryUtils.logError(ignored)
                    }

                    moPubAdapter = adapter

                    // This runs before the swap that updateAdapterItems posts 100 ms later, so it
                    // sees the previous rows; the swap calls it again with the new ones.
                    showEmptyView()
                    loadRetryCount = 0
                }
            })
        }
    }

    private fun showEmptyView() {
        Timber.d("showEmptyView")

        val adapter = articleAdapter
        // The empty layout shows only when an article adapter exists and has no rows; with no
        // adapter it is hidden.
        if (adapter != null && adapter.itemCount == 0) {
            emptyLayout.visibility = View.VISIBLE
        } else {
            emptyLayout.visibility = View.GONE
        }
    }

    private fun updateAdapterItems(entries: List<FeedEntry>) {
        Timber.d("updateAdapterItems: ")

        articleAdapter?.let { articleAdapter ->

            val items: MutableList<ListRow> = java.util.ArrayList()

            // Rows go in a fixed order: the weather rows on the front page, then a widget row if
            // the feed has a non-empty widget, then the articles.
            if (isFrontPage) {
                items.addAll(host.buildWeatherItems())
            }

            val widget = feed?.widget
            if (widget != null && widget.isNotEmpty()) {
                val widgetRow = WidgetRow(widget)
                items.add(widgetRow)
            }

            if (entries.isNotEmpty()) {
                items.addAll(articleAdapter.createArticleItems(entries, true))
            }

            // The whole list is replaced after 100 ms rather than updated in place; the empty view
            // follows the list it shows.
            handler.postDelayed({
                articleAdapter.items = items
                showEmptyView()
            }, 100)
        }
    }

    /**
     * Connects the shared content host to this fragment: permission requests go through the
     * fragment so its onRequestPermissionsResult receives them, and ContentInfo supplies the ad
     * unit and screen name.
     */
    private inner class FragmentContentHost internal constructor() : CustomContentHostImpl(requireActivity()) {

        override fun handlePermissionsResult(permissions: Array<String>, requestCode: Int) {
            this@FeedContainerFragment.requestPermissions(permissions, requestCode)
        }

        override val contentAdapter get() = contentInfo

        override fun getContext(): Context = requireActivity()
    }

    private inner class ContentInfo : ContentSource {

        override fun getAdUnitId(): String = getString(R.string.native_custom_content_activity)
        /**
         * The cast requires the host activity to be a FirebaseRequestsActivity; any other activity
         * throws ClassCastException.
         */
        override fun getScreenName(): String = (requireActivity() as FirebaseRequestsActivity).screenName
    }

    private inner class LocalityChangeObserver : Observer<Any?> {

        /**
         * -1 means no value has arrived yet, so the first emission is only recorded, and the
         * initial load is left to onViewCreated.
         */
        private var lastValue = -1

        override fun onChanged(value: Any?) {
            // Expects a non-null Number; a null or non-numeric value throws here.
            val localityId = (value as Number).toInt()
            if (lastValue == -1) {
                lastValue = localityId
            } else if (lastValue != localityId) {
                loadFeedEntries()
                lastValue = localityId
            }
        }
    }
}
