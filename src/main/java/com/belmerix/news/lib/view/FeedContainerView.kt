/*
 * Hosts the article feed: a swipe-to-refresh list, a spinner, a location-permission prompt and an
 * empty-state layout, all looked up from the inflated layout during construction. The view is its
 * own LifecycleOwner and copies each lifecycle event it observes into its own registry, so it
 * leaves INITIALIZED only after it is added as an observer of an outer lifecycle. setHost must be
 * called before the list gets an adapter or the permission prompt can reach the host.
 * Pull-to-refresh is debounced through a single posted runnable.
 */
package com.belmerix.news.lib.view

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.resources2.adapter.ArticleListAdapter
import com.belmerix.launcher3.util.FeedEntryUtils
import com.belmerix.news.lib.activity.CustomContentHostImpl
import shared.app.common.decoration.SpacingItemDecoration
import timber.log.Timber

class FeedContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SharedPreferences.OnSharedPreferenceChangeListener, LifecycleOwner, LifecycleObserver {

    private var host: CustomContentHostImpl? = null
    private var adapter: ArticleListAdapter? = null
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * A single shared instance lets removeCallbacks cancel a run that is still pending before a
     * new one is posted.
     */
    private val refreshRunnable = Runnable { loadFeedEntries(this) }
    private var refreshPending = true

    val swipeRefreshLayout: SwipeRefreshLayout
    val recyclerView: RecyclerView
    val progressBar: ProgressBar
    val permissionLayout: LocationPermissionRequestLayout
    val emptyLayout: ViewGroup

    init {
        inflate(context, LayoutIds.view_feed_container, this)
        swipeRefreshLayout = findViewById(ViewIds.swipe_refresh_layout)
        swipeRefreshLayout.setColorSchemeColors(FeedEntryUtils.getThemeColor(context))
        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Cancelling before posting means repeated pulls within 250 ms lead to only one
                // call of loadFeedEntries, measured from the last pull.
                removeCallbacks(refreshRunnable)
                postDelayed(refreshRunnable, 250)
            }
        })

        recyclerView = findViewById(ViewIds.recycler_view)
        recyclerView.addItemDecoration(SpacingItemDecoration(FeedEntryUtils.dpToPx(16)))

        progressBar = findViewById(ViewIds.progress_bar)
        progressBar.visibility = View.VISIBLE

        permissionLayout = findViewById(ViewIds.permission_layout)
        // A tap passes the fine-location permission with request code 1014 to the host's result
        // handler. Before setHost, host is null and the tap does nothing.
        permissionLayout.setOnClickListener {
            host?.handlePermissionsResult(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1014)
        }

        emptyLayout = findViewById(ViewIds.empty_layout)
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /**
     * Each handler moves the registry to the state that follows the observed event. For example,
     * ON_PAUSE drops back to STARTED and ON_STOP drops back to CREATED, matching the outer owner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Timber.d("onCreate: %s", null)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Timber.d("onStart: %s", null)
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Timber.d("onResume: %s", null)
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Timber.d("onPause: %s", null)
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        Timber.d("onStop: %s", null)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Timber.d("onDestroy: %s", null)
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * Only logs the changed key and changes no state.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        Timber.d("onSharedPreferenceChanged: key = [$key]")
    }

    /**
     * Builds a new ArticleListAdapter from the host's activity, passing the host itself for the
     * other three arguments, and installs it on the list. Calling this again replaces the previous
     * adapter.
     */
    fun setHost(host: CustomContentHostImpl) {
        this.host = host
        adapter = ArticleListAdapter(host.activity, host, host, host)
        recyclerView.setAdapter(adapter)
    }

    private companion object {
        /**
         * Receives this view through refreshRunnable and only writes a debug log.
         */
        fun loadFeedEntries(view: FeedContainerView) {
            Timber.d("loadFeedEntries: feed = [null]")
        }
    }
}
