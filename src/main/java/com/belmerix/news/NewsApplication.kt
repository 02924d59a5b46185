/*
 * Sets up app-wide services at startup and reacts to settings and locale changes. onCreate starts
 * the watchdog and Adjust tracking, registers the locale receiver and the preference listener,
 * schedules server-values work and shows the toolbar notification; onTerminate unregisters the
 * receiver and the listener. Preference and locale events go through three helpers.
 * invalidateLocalFeed and invalidateUserFeeds delete cached feed rows on the IO dispatcher through
 * the two injected DAOs, and enqueueWeatherWork schedules WeatherService after clearing its
 * rate-limit timestamp. The companion functions take an attribution result and either start an
 * install-referrer lookup or log its fields as an analytics event.
 */
package com.belmerix.news

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences

import androidx.core.app.NotificationManagerCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.InstallReferrer
import com.adjust.sdk.LogLevel
import com.app.news.breaking.R
import com.belmerix.analytics.core.Analytics
import com.belmerix.launcher3.config.ServerValuesExtension
import com.belmerix.launcher3.config.ServerValuesWorker
import com.belmerix.launcher3.config.SharedServerValues
import com.belmerix.launcher3.util.FeedEntryUtils
import com.belmerix.launcher3.weather.WeatherService
import com.belmerix.news.config.NewsServerValues
import com.belmerix.news.lib.db.FeedDao
import com.belmerix.news.lib.db.FeedEntryDao
import com.belmerix.news.lib.model.RssFeed
import com.belmerix.news.lib.sources.BlockedSourcesStore
import com.belmerix.news.lib.toolbar.ToolbarNotification
import com.belmerix.news.lib.worker.TrendingTopicsWorker
import com.belmerix.news.lifecycle.ActivityTracker
import com.belmerix.watchdog.core.Watchdog
import dagger.hilt.android.HiltAndroidApp

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltAndroidApp(Application::class)
class NewsApplication : Hilt_NewsApplication() {

    @Inject lateinit var mRssFeedDao: FeedDao
    @Inject lateinit var mFeedEntryDao: FeedEntryDao

    /**
     * The listener is held in a field so the same instance can be unregistered in onTerminate. A
     * locality change clears only the local feed's entries, while forcing English clears every
     * user feed. Both re-enqueue the weather fetch, so it is not held back by the five-minute
     * limit.
     */
    val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        Timber.d("onSharedPreferenceChanged: key = [$key]")
        when (key) {
            "launcher.locality" -> {
                invalidateLocalFeed()
                enqueueWeatherWork()
            }
            "pref_force_english" -> {
                invalidateUserFeeds()
                enqueueWeatherWork()
            }

            "pref_toolbar_enabled" -> {
                // Uses the same true default as onCreate, so a removed key shows the toolbar.
                val enabled = FeedEntryUtils.getPrefs(this@NewsApplication).getBoolean("pref_toolbar_enabled", true)
                if (enabled) {
                    ToolbarNotification.show(this@NewsApplication)
                } else {
                    NotificationManagerCompat.from(this@NewsApplication.applicationContext).cancel(ToolbarNotification.NOTIFICATION_ID)
                }
            }

        }
    }

    /**
     * A system locale change clears the same feeds as forcing English, but does not re-enqueue
     * weather work.
     */
    val localeReceiver: BroadcastReceiver = object : android.content.BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Timber.d("onReceive: locale changed")
            invalidateUserFeeds()
        }
    }

    override fun onCreate() {
        super.onCreate()
        Timber.d("onCreate: ")
        // A server-supplied value overrides the bundled resource default.
        val watchDogEnabled = ServerValuesExtension.getServerValuesPrefs(this)
            .getBoolean("watchdog_enabled", resources.getBoolean(R.bool.config_watch_dog_enabled))
        if (watchDogEnabled) {
            // Double-checked locking ensures at most one Watchdog instance is created.
            if (Watchdog.instance == null) {
                synchronized(Watchdog) {
                    if (Watchdog.instance == null) {
                        Watchdog.instance = Watchdog(this, false, null)
                    }
                }
            }
        }
        val value = watchDogEnabled.toString()
        Analytics.getInstance(this)?.setUserProperty("watchdog_enabled", value)

        // Logs are suppressed, and events are buffered and may be sent while the app is in the
        // background.
        val config = AdjustConfig(this, getString(R.string.adj_app_token), AdjustConfig.ENVIRONMENT_PRODUCTION, true)
        config.setLogLevel(LogLevel.SUPRESS)
        config.setSendInBackground(true)
        config.setEventBufferingEnabled(true)
        config.setOnDeeplinkResponseListener(DeeplinkResponseListener(this))
        config.setOnAttributionChangedListener(AttributionChangedListener(this))
        Adjust.onCreate(config)
        // Every process start records an app-open event.
        Adjust.trackEvent(AdjustEvent(getString(R.string.app_open_adjust_id)))

        registerActivityLifecycleCallbacks(ActivityTracker())
        registerReceiver(localeReceiver, IntentFilter(Intent.ACTION_LOCALE_CHANGED))
        FeedEntryUtils.getPrefs(this).registerListener(preferenceListener)
        ServerValuesWorker.enqueue(this, SharedServerValues(this), BlockedSourcesStore(this), NewsServerValues(this))

        if (FeedEntryUtils.getPrefs(this).getBoolean("pref_toolbar_enabled", true)) {
            ToolbarNotification.show(this)
        }
    }

    override fun onTerminate() {
        unregisterReceiver(localeReceiver)
        FeedEntryUtils.getPrefs(this).unregisterListener(preferenceListener)
        super.onTerminate()
        Timber.d("onTerminate: ")
    }

    private fun enqueueWeatherWork() {
        // With the timestamp removed, WeatherService reads 0 and skips its five-minute limit.
        FeedEntryUtils.getPrefs(this).edit().remove("weather.last_fetch_time").apply()
        val workManager = WorkManager.getInstance(this)
        // KEEP drops a new request while a "weather_service" job is still pending or running, so a
        // burst of preference changes yields one queued fetch.
        val keepExisting = ExistingWorkPolicy.KEEP
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // A Result.retry from the worker waits 5 minutes, then doubles the wait (10, 20, and so
        // on). The request runs only with a network connection.
        val request = OneTimeWorkRequest.Builder(WeatherService::class.java)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .setInputData(Data.Builder()
                .putString("action", "com.belmerix.launcher3.action.FETCH_CURRENT_CONDITIONS")
                .build())
            .build()
        workManager.enqueueUniqueWork("weather_service", keepExisting, request)
    }

    private fun invalidateLocalFeed() {
        CoroutineScope(Dispatchers.IO).launch {
            val name = getString(R.string.feed_title_local)
            // The feed is found by its localized title, so the lookup depends on the current
            // locale's string resource.
            val feedId = mRssFeedDao.getIdByTitle(name)
            mFeedEntryDao.deleteByFeedId(feedId)
        }
    }

    private fun invalidateUserFeeds() {
        // Entries are deleted before the feed rows are cleared. Trending topics are enqueued last
        // so they are refetched after the clear.
        CoroutineScope(Dispatchers.IO).launch {
            mFeedEntryDao.deleteAll()
            mRssFeedDao.clearByType(RssFeed.TYPE_LOCAL)
            mRssFeedDao.clearByType(RssFeed.TYPE_DEFAULT)
            mRssFeedDao.clearByType(RssFeed.TYPE_TRENDING)
            TrendingTopicsWorker.enqueue(this@NewsApplication)
        }
    }

    companion object {

        @JvmStatic
        fun trackInstallReferrer(application: NewsApplication, attribution: AdjustAttribution) {
            val installReferrer = InstallReferrer(application, InstallReferrerCallback(application, attribution))
            installReferrer.startConnection()
        }

        @JvmStatic
        fun reportAttribution(application: NewsApplication, attribution: AdjustAttribution) {
            // Only non-empty fields are added, in a fixed insertion order. For example, network
            // "Organic" with every other field null gives a one-entry map.
            val params = LinkedHashMap<String, String>()
            if (attribution.network?.isNotEmpty() == true)
                params["attribution_network"] = attribution.network
            if (attribution.campaign?.isNotEmpty() == true)
                params["attribution_campaign"] = attribution.campaign
            if (attribution.creative?.isNotEmpty() == true)
                params["attribution_creative"] = attribution.creative
            if (attribution.adgroup?.isNotEmpty() == true)
                params["attribution_adgroup"] = attribution.adgroup
            if (attribution.adid?.isNotEmpty() == true)
                params["attribution_adid"] = attribution.adid
            if (attribution.trackerName?.isNotEmpty() == true)
                params["attribution_trackerName"] = attribution.trackerName
            if (attribution.trackerToken?.isNotEmpty() == true)
                params["attribution_trackerToken"] = attribution.trackerToken
            val event = "adjust_attribution_details_changes"
            Analytics.getInstance(application).logEvent(event, params, null)
        }
    }
}
