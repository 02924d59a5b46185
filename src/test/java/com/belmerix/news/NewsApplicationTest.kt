/*
 * Checks what the application does at start and when its settings change: the attribution session
 * and its events, the scheduled server values work, the notification under id 615, the optional
 * watchdog, and the clean-up of feeds and entries when location, language or locale change. The
 * first two tests run against the state that start-up has already left. The last test runs
 * ServerValuesWorker directly, using values put into FirebaseRemoteConfig.template.
 */
package com.belmerix.news

import android.app.NotificationManager
import android.content.Intent
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.adjust.sdk.Adjust
import com.app.news.breaking.R
import com.belmerix.analytics.core.Analytics
import com.belmerix.launcher3.config.ServerValuesExtension
import com.belmerix.launcher3.config.ServerValuesWorker
import com.belmerix.launcher3.util.FeedEntryUtils
import com.belmerix.news.lib.activity.CustomContentActivity
import com.belmerix.news.lib.model.FeedEntry
import com.belmerix.news.lib.model.RssFeed
import com.belmerix.news.lib.sources.BlockedSourcesStore
import com.belmerix.watchdog.core.Watchdog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class NewsApplicationTest : AppTest() {

    /**
     * Shadow of the notification manager, looked up again on each access.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun startUpStartsTheSessionSchedulesServerValuesAndShowsTheToolbar() {
        // Start-up configures Adjust with the token from resources and tracks the app-open event.
        assertEquals(app.getString(R.string.adj_app_token), Adjust.config!!.appToken)
        assertTrue(app.getString(R.string.app_open_adjust_id) in Adjust.trackedEvents)
        // The attribution change reaches analytics only after start-up returns, so it is waited
        // for.
        idleUntil { FirebaseAnalytics.getInstance(app).events.any { it.first == "adjust_attribution_details_changes" } }
        assertEquals("false", Analytics.getInstance(app).getUserProperty("watchdog_enabled"))
        // ServerValues is unique work, so start-up leaves exactly one entry under that name.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("ServerValues").get().size)
        assertNotNull(notifications.getNotification(615))

        Robolectric.buildActivity(CustomContentActivity::class.java).setup()
        // Resuming an activity is what marks the Adjust session as resumed.
        assertTrue(Adjust.resumed)

        // the server's flag turns the watchdog on at the next start
        ServerValuesExtension.getServerValuesPrefs(app).edit().putBoolean("watchdog_enabled", true).commit()
        // Clearing the instance and calling onCreate again repeats start-up, which this time reads
        // the stored flag as true.
        Watchdog.instance = null
        app.onCreate()
        assertNotNull(Watchdog.instance)
        assertEquals("true", Analytics.getInstance(app).getUserProperty("watchdog_enabled"))
        // Stopping it keeps the watchdog from running on into other tests.
        Watchdog.instance!!.stop()
    }

    @Test
    fun preferencesAndLocaleChangesRebuildWhatDependsOnThem() {
        val prefs = FeedEntryUtils.getPrefs(app)
        // The notification under id 615 follows pref_toolbar_enabled both ways without a restart.
        prefs.putBoolean("pref_toolbar_enabled", false)
        assertNull(notifications.getNotification(615))
        prefs.putBoolean("pref_toolbar_enabled", true)
        assertNotNull(notifications.getNotification(615))

        val feeds = app.mRssFeedDao
        val entries = app.mFeedEntryDao
        // Four feeds with types 0 to 3, each with one entry; the type 1 feed is named with the
        // local feed title.
        val ids = io { feeds.insertFeeds((0..3).map { RssFeed(name = if (it == 1) app.getString(R.string.feed_title_local) else "feed $it", type = it) }) }
        io { entries.insertEntries(ids.map { FeedEntry(feedId = it, link = "https://news.example/$it") }) }

        prefs.putLong("weather.last_fetch_time", 1L)
        // A stored weather fetch time, then a new locality: the change clears the type 1 feed's
        // entries, drops the fetch time and schedules weather_service work.
        prefs.putString("launcher.locality", "Springfield IL")
        idleUntil { io { entries.getLatestByFeedId(ids[1]).isEmpty() } }
        // Only the type 1 feed lost its entry, so three of the four remain.
        assertEquals(3, io { (0..3).sumOf { entries.getLatestByFeedId(ids[it]).size } })
        assertFalse(prefs.contains("weather.last_fetch_time"))
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("weather_service").get().size)

        // Forcing English removes every entry and every one of these feeds except the type 2 feed.
        prefs.putBoolean("pref_force_english", true)
        // feeds of types 1, 0 and 3 go after every entry, type 3 last
        idleUntil { io { feeds.getAllFeeds().map { it.id }.filter { it in ids } } == listOf(ids[2]) }
        assertEquals(0, io { (0..3).sumOf { entries.getLatestByFeedId(ids[it]).size } })

        io { entries.insertEntries(listOf(FeedEntry(feedId = ids[2], link = "https://news.example/again"))) }
        // A locale change broadcast clears entries again, including a new one in the type 2 feed
        // that survived the language switch.
        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        idleUntil { io { entries.getLatestByFeedId(ids[2]).isEmpty() } }
    }

    @Test
    fun serverValuesWorkerStoresTheRemoteValuesThroughEachExtension() = runBlocking {
        // Cancelling the work that start-up scheduled, and waiting on that, leaves the direct run
        // below as the only one writing values.
        WorkManager.getInstance(app).cancelUniqueWork("ServerValues").result.get()
        FirebaseRemoteConfig.template.putAll(mapOf("native_ads_enabled" to "false", "days_before_inactive" to "5",
            "watchdog_enabled" to "true", "blocked_sources" to "spam.example, junk.example"))
        try {
            // doWork is called directly, so the worker runs once on this coroutine, outside
            // WorkManager.
            val result = TestListenableWorkerBuilder<ServerValuesWorker>(app).build().doWork()
            assertEquals(ListenableWorker.Result.success(), result)
            val values = ServerValuesExtension.getServerValuesPrefs(app)
            // Each value is stored with its own type: a boolean, a long and a boolean in the
            // server values preferences.
            assertFalse(values.getBoolean("native_ads_enabled", true))
            assertEquals(5L, values.getLong("days_before_inactive", 0))
            assertTrue(values.getBoolean("watchdog_enabled", false))
            // The comma-separated blocked sources become a set with the spaces trimmed, so
            // "spam.example, junk.example" gives two entries.
            assertEquals(setOf("spam.example", "junk.example"), BlockedSourcesStore.getBlockedSources(app))
            // nothing new on the server: nothing is activated, and the work is still done
            assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<ServerValuesWorker>(app).build().doWork())
        } finally {
            // The template is shared, so it is emptied even when an assertion fails.
            FirebaseRemoteConfig.template.clear()
        }
    }
}
