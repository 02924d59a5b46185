/*
 * Checks how pushed messages become notifications, scheduled work and logged events. Each test
 * hands a message to the delegating messaging service or to OneSignal. It then reads the outcome
 * back from the shadow notification manager, the job scheduler, WorkManager, the analytics events
 * or the OneSignal database. The notifications and pushed getters re-query on every access, so a
 * count taken after a delivery sees everything posted so far in the test. Preferences changed
 * between deliveries alter what later deliveries post, so the order of steps matters.
 */
package com.belmerix.news

import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.work.WorkManager
import com.adjust.sdk.Adjust
import com.app.news.breaking.R
import com.belmerix.launcher3.fcm.service.DelegatingFirebaseMessagingService
import com.belmerix.launcher3.util.FeedEntryUtils
import com.belmerix.news.lib.service.KeepAliveService
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.onesignal.OneSignal
import com.onesignal.OneSignalDbHelper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class PushTest : AppTest() {
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Toolbar-channel notifications are excluded so that pushed holds only message-driven ones,
     * which lets single() succeed.
     */
    private val pushed get() = notifications.allNotifications.filter { it.channelId != "toolbar" }

    /** Hands the message to the app's messaging service as the Firebase SDK does. */
    private fun deliver(vararg fields: Pair<String, String>, action: String = FirebaseMessaging.ACTION_MESSAGING_EVENT) {
        // A fresh service is built, created and started once per call, so nothing held on a
        // service instance carries over between deliveries.
        Robolectric.buildService(DelegatingFirebaseMessagingService::class.java, Intent(action).putExtras(bundleOf(*fields)))
            .create().startCommand(0, 1)
    }

    private fun breaking(url: String) = deliver("from" to "/topics/breaking_news_${app.packageName}", "channel_id" to "breaking-news",
        "channel_name" to "Breaking News", "article_url" to url, "title" to "Bridge reopens")

    @Test
    fun messagesReachTheReceiversAndNotifyAsTheSettingsAllow() {
        // All four package-suffixed topics must already be subscribed before any message is
        // delivered.
        val topics = FirebaseMessaging.getInstance().topics
        assertTrue(listOf("headline_news", "breaking_news", "announcements", "keep_alive").all { "${it}_${app.packageName}" in topics })

        breaking("https://worldwire.example/news/9.html")
        val posted = pushed.single()
        // The notification keeps only a channel id; the display name is read from the registered
        // channel and must match the channel_name the message carried.
        assertEquals("Breaking News", posted.channelId.let { app.getSystemService(NotificationManager::class.java).getNotificationChannel(it).name })
        FeedEntryUtils.getPrefs(app).putBoolean("pref_allow_breaking", false)
        breaking("https://worldwire.example/news/10.html")
        deliver("from" to "/topics/headline_news_${app.packageName}", "channel_id" to "headline-news", "channel_name" to "Headlines")
        // Still 1: with breaking disabled, neither the second breaking message nor the headline
        // message posted anything.
        assertEquals(1, pushed.size)

        deliver("token" to "device-token-1", action = FirebaseMessaging.ACTION_NEW_TOKEN)
        assertEquals("device-token-1", Adjust.pushToken)
    }

    @Test
    fun keepAliveSchedulesTheJobWhichKeepsTheBackgroundWorkScheduled() {
        deliver("from" to "/topics/keep_alive_${app.packageName}")
        val job = app.getSystemService(JobScheduler::class.java).getPendingJob(4339)
        assertEquals(KeepAliveService::class.java.name, job!!.service.className)

        val workManager = WorkManager.getInstance(app)
        // Cancelling first, and waiting for the cancel to finish, means any unfinished
        // POST_ARTICLE work found afterwards was queued by onStartJob.
        workManager.cancelUniqueWork("POST_ARTICLE").result.get()
        Robolectric.buildService(KeepAliveService::class.java).create().get().onStartJob(null)
        assertNotNull(workManager.getWorkInfosForUniqueWork("POST_ARTICLE").get().singleOrNull { !it.state.isFinished })
    }

    @Test
    fun oneSignalNotificationIsLoggedShownThroughTheArticleLayoutsAndKept() {
        val article = JSONObject().put("channel_id", "headline-news").put("channel_name", "Headlines").put("title", "Bridge reopens")
            .put("article_url", "https://www.worldwire.example/news/3.html").put("image_url", "https://images.worldwire.example/3.png")
        // Inside custom, 'i' becomes the stored notification_id, the id parameter of the 'u' URL
        // (77) is logged as the receipt id, and 'a' carries the article fields used for the
        // channel and layout.
        val payload = JSONObject().put("title", "Bridge reopens").put("alert", "Traffic returns").put("custom", JSONObject().put("i", "os-1")
            .put("u", "app://${app.packageName}/os-push?id=77").put("a", article).toString())
        io { OneSignal.receiveRemoteNotification(app, payload) }

        val receipt = FirebaseAnalytics.getInstance(app).events.last { it.first == "push_notification_receive" }.second!!
        assertEquals("77", receipt.getString("id"))
        assertEquals("headline-news", receipt.getString("channel_id"))
        val shown = pushed.single()
        assertEquals("headline-news", shown.channelId)
        // Both the collapsed and the expanded views use the article layouts, and the article's
        // image URL must have been requested from the test's server.
        assertEquals(R.layout.notification_template_article, shown.contentView.layoutId)
        assertEquals(R.layout.notification_template_article_full_image, shown.bigContentView.layoutId)
        assertTrue(server.requests.any { "images.worldwire.example/3.png" in it })
        OneSignalDbHelper.getInstance(app).readableDatabase.rawQuery("SELECT title, notification_id FROM notification", null).use {
            assertTrue(it.moveToFirst())
            assertEquals(listOf("Bridge reopens", "os-1"), listOf(it.getString(0), it.getString(1)))
        }
    }
}
