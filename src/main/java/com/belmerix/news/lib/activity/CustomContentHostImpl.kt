/*
 * Hosts an article list inside a FragmentActivity by answering the adapter's entry-click, menu and
 * weather callbacks, and supplies weather rows and feed entries for that list. A feed-entry click
 * first starts background analytics, then passes the click on to the listener set through
 * setListener. A location lookup stores a locality string under "launcher.locality" in app
 * preferences. buildWeatherItems later reads that string back and pairs it with weather parsed
 * from "weather.current_weather". Subclasses supply contentAdapter and may override the open
 * members.
 */
package com.belmerix.news.lib.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.belmerix.launcher3.data.Resource
import app.core.base.util.appPreferences
import app.core.base.util.entryPoint
import app.core.base.util.trackAdjustEvent
import app.core.news.content.R
import com.belmerix.news.lib.db.FeedDao
import app.core.news.content.data.FeedEntriesResource
import app.resources2.adapter.ArticleListAdapter
import app.resources2.adapter.item.ListRow
import com.belmerix.news.lib.adapter.item.WeatherRow
import com.belmerix.news.lib.content.ContentSource
import com.belmerix.analytics.core.Analytics
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.google.gson.Gson
import com.belmerix.launcher3.geolocation.LocationService
import com.belmerix.news.lib.activity.weather.WeatherDetailsActivity
import com.belmerix.news.lib.fragment.FeedContainerViewModel
import com.belmerix.news.lib.model.FeedEntry
import com.belmerix.news.lib.model.RssFeed
import com.belmerix.news.lib.util.NewsMetrics
import com.belmerix.news.lib.view.FeedMenuBottomSheet
import com.belmerix.weather.api.model.CurrentWeather
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

abstract class CustomContentHostImpl(val activity: FragmentActivity) : ArticleListAdapter.FeedEntryMenuListener,
    ArticleListAdapter.FeedEntryClickListener, ArticleListAdapter.WeatherClickListener {
    /**
     * Receives each feed-entry click after tracking has been launched. Until setListener is called
     * it stays null, and clicks are then only tracked.
     */
    private var listener: ArticleListAdapter.FeedEntryClickListener? = null
    private val feedContainerViewModel: FeedContainerViewModel by activity.viewModels()
    private val newsSourcesViewModel: NewsSourcesViewModel by activity.viewModels()
    val viewModel = activity.viewModels<NewsSourcesViewModel>()

    abstract val contentAdapter: ContentSource?
    override fun onFeedEntryClick(v: View, entry: FeedEntry, position: Int) {
        try {
            // Tracking runs on the IO dispatcher so the DAO lookup and event logging stay off the
            // main thread. The click itself is not held up by this work, and the handler catches
            // what fails inside it, which the catch below cannot see.
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e ->
                Timber.e("onFeedEntryClick: error sending click event, %s", e.message)
            }) {
                val params: MutableMap<String, String> = HashMap()
                // Title and source are asserted non-null. If either is null, the throw happens
                // inside the coroutine and goes to the handler, so no event is sent.
                params["title"] = entry.title!!
                params["aff"] = entry.source!!
                // When feedId is -1, the key parameter is left out and no DAO lookup is made.
                if (entry.feedId != -1L) params["key"] =
                    entryPoint(activity, DaoProvider::class.java).getDao().getFeedName(entry.feedId)
                val eventTracker: Analytics? = Analytics.getInstance(activity)
                eventTracker?.logEvent("feed_entry_clicked", params, null)
                trackAdjustEvent(activity.getString(R.string.feed_entry_clicked_adjust_id))
                NewsMetrics.logArticleClick(activity, entry, "feed_entry")
            }
        } catch (e: Exception) {
            Timber.e("onFeedEntryClick: error sending click event, %s", e.message)
        } finally {
            // This sits in finally so that forwarding happens even if launching the coroutine
            // throws. Because launch returns at once, forwarding does not wait for tracking to
            // finish.
            listener?.onFeedEntryClick(v, entry, position)
        }
    }

    override fun onWeatherClick(v: View, weather: CurrentWeather, position: Int) {
        val intent = Intent(activity, WeatherDetailsActivity::class.java)
        activity.startActivity(intent)
    }

    override fun onFeedEntryMenuClick(v: View, entry: FeedEntry, position: Int) {
        val menuListener = FeedMenuBottomSheet.DefaultListener(activity)
        val dialog = FeedMenuBottomSheet()
        dialog.entry = entry
        dialog.listener = menuListener
        // Registering the sheet as a lifecycle observer lets it receive the activity's lifecycle
        // events for as long as it is shown.
        activity.lifecycle.addObserver(dialog)
        dialog.show(activity.supportFragmentManager, "feed_menu_dialog")
    }

    // No-op by default
    open fun handlePermissionsResult(permissions: Array<String>, requestCode: Int) {

    }

    fun launchLocationRequest() {
        Timber.d("doLocationRequestInternal")
        // The activity's lifecycle scope cancels the lookup when the activity is destroyed. Any
        // failure, including cancellation, is only logged and leaves the stored locality
        // unchanged.
        activity.lifecycleScope.launch {
            try {
                val service: LocationService = LocationService.getInstance(activity)
                val result = service.getLocationResult()
                val address = result.address
                // For a US address with a non-empty admin area, the two values are joined with a
                // space: locality Austin and admin area TX give "Austin TX". Other addresses keep
                // only the locality.
                val locality =
                    if (address.countryCode == Locale.US.country && !address.adminArea.isNullOrEmpty()) "${address.locality} ${address.adminArea}" else address.locality
                appPreferences(activity).putString("launcher.locality", locality)
            } catch (e: Throwable) {
                Timber.e("doLocationRequestInternal: error. ${e.message}")
            }
        }
    }

    /**
     * Yields one WeatherRow when cached weather parses, otherwise an empty list. The locality
     * passed in may be null if no location request has stored one yet.
     */
    open fun buildWeatherItems(): List<ListRow> {
        val currentWeather = currentWeather
        return if (currentWeather != null) listOf(
            WeatherRow(
                currentWeather, appPreferences(activity).getString("launcher.locality", null),
            )
        ) else emptyList()
    }

    /**
     * Parsed again from the stored JSON on every access. Returns null when nothing is stored, when
     * the string is empty, or when parsing throws.
     */
    val currentWeather: CurrentWeather?
        get() {
            var weather: CurrentWeather? = null
            try {
                val weatherCurrentJson: String? = appPreferences(activity).getString("weather.current_weather", null)
                if (!TextUtils.isEmpty(weatherCurrentJson)) {
                    weather = Gson().fromJson(weatherCurrentJson, CurrentWeather::class.java)
                }
            } catch (e: Exception) {
                Timber.e("getCurrentWeather: error parsing current weather, %s", e.message)
            }
            return weather
        }

    // Feed entries of the given feed as LiveData
    open fun getFeedEntries(feed: RssFeed?): LiveData<Resource<List<FeedEntry>>> {
        // feed must be non-null; a null feed throws before any resource is built.
        return FeedEntriesResource(feedContainerViewModel.repository, feed!!, feedContainerViewModel.repository.executors)
            .asLiveData()
    }

    open fun getContext(): Context {
        return activity
    }

    open fun setListener(listener: ArticleListAdapter.FeedEntryClickListener) {
        this.listener = listener
    }

    /**
     * Hilt entry point that lets click tracking fetch FeedDao from the singleton component, since
     * this class is not built by injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DaoProvider {
        fun getDao(): FeedDao
    }

    companion object
}
