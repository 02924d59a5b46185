/*
 * Tests the lock-screen news path from start to finish. Boot and clock broadcasts schedule the
 * NEWS_NOTIFY alarm, and firing that alarm reschedules it and posts a news-updates notification.
 * The notification's full-screen intent opens NewsPushActivity, which either shows a recent unseen
 * entry with an image or finishes. The steps depend on their order: an empty database first, then
 * inserted entries, then the shown entry marked seen, then screens rebuilt from a saved
 * feed_entry. started drains the recorded activity starts, so each assertion sees only the starts
 * since the previous call.
 */
package com.belmerix.news

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.app.news.breaking.R
import com.belmerix.news.lib.activity.CustomContentActivity
import com.belmerix.news.lib.activity.CustomContentSettingsActivity
import com.belmerix.news.lib.activity.FeedArticleActivity
import com.belmerix.news.lib.activity.NewsPushActivity
import com.belmerix.news.lib.model.FeedEntry
import com.belmerix.news.lib.model.RssFeed
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(AppTestRunner::class)
class LockScreenNewsTest : AppTest() {
    /**
     * A getter, so every use reads the alarm manager's shadow afresh.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    /**
     * nextStartedActivity removes one intent per call, so the sequence ends at null and leaves the
     * queue empty. The reversal makes the lists read CustomContentActivity first, then the screen
     * opened from it.
     */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed().map { it.component!!.className }

    /** The lock-screen news as the alarm's notification opens it, once its entry shows (or it closes). */
    private fun lockScreen(intent: Intent): NewsPushActivity =
        Robolectric.buildActivity(NewsPushActivity::class.java, intent).setup().get().also { screen ->
            idleUntil { screen.isFinishing || screen.feedEntry != null }
        }

    @Test
    fun bootAndClockChangesSetTheAlarmWhoseNotificationOpensTheLockScreenNews() {
        // Canceling every pending alarm before each broadcast means single() proves that this
        // action alone scheduled exactly one alarm.
        for (action in listOf(Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_DATE_CHANGED, Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED)) {
            alarms.scheduledAlarms.forEach { app.getSystemService(AlarmManager::class.java).cancel(it.operation) }
            app.sendBroadcast(Intent(action))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("${app.packageName}.action.NEWS_NOTIFY", shadowOf(alarms.scheduledAlarms.single().operation).savedIntent.action)
        }
        val alarm = alarms.scheduledAlarms.single()
        app.getSystemService(AlarmManager::class.java).cancel(alarm.operation)
        // The alarm is canceled before its intent is broadcast, so finding one pending alarm
        // afterwards shows that handling NEWS_NOTIFY schedules the next one.
        app.sendBroadcast(shadowOf(alarm.operation).savedIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, alarms.scheduledAlarms.size)
        // The full-screen intent's saved intent targets NewsPushActivity. Every lock screen below
        // is launched with it.
        val news = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single { it.channelId == "news-updates" }
        val open = shadowOf(news.fullScreenIntent).savedIntent
        assertEquals(NewsPushActivity::class.java.name, open.component!!.className)

        // no recent entry with an image: the screen closes
        assertTrue(lockScreen(open).isFinishing)

        // Two fresh entries go into one user feed, and only one has an image link. The screen must
        // show that one, "Bridge reopens".
        val feedId = io { app.mRssFeedDao.insertFeeds(listOf(RssFeed(name = "World Wire", url = "https://feeds.worldwire.example/rss/top.xml", type = RssFeed.TYPE_USER))) }.single()
        io { app.mFeedEntryDao.insertEntries(listOf(
            FeedEntry(feedId = feedId, link = "https://worldwire.example/news/1.html", imageLink = "https://images.worldwire.example/1.png", source = "World Wire", title = "Bridge reopens", publishDate = Date()),
            FeedEntry(feedId = feedId, link = "https://worldwire.example/news/2.html", source = "World Wire", title = "No picture", publishDate = Date()))) }
        val screen = lockScreen(open)
        shadowOf(app.getSystemService(android.app.KeyguardManager::class.java)).setKeyguardLocked(true)
        assertEquals("Bridge reopens", screen.findViewById<TextView>(R.id.content_text).text)
        // Showing the entry marks it seen in the database, which is why a later screen finds
        // nothing to show.
        idleUntil { io { app.mFeedEntryDao.getEntriesByFeedId(feedId) }.single { it.imageLink != null }.isSeen }
        // Discards the starts recorded so far, so the next call sees only what read more starts.
        started()
        screen.findViewById<View>(R.id.read_more_button).performClick()
        // Read more opens the main screen and then the article, and closes the lock screen.
        assertEquals(listOf(CustomContentActivity::class.java.name, FeedArticleActivity::class.java.name), started())
        assertTrue(screen.isFinishing)

        // the entry is seen now, so a new screen finds none
        assertTrue(lockScreen(open).isFinishing)
        // Built with create, start and resume so the saved-state bundle holding the shown entry
        // reaches create. The screen then has an entry even though none is unseen any more.
        val restored = Robolectric.buildActivity(NewsPushActivity::class.java, open).create(android.os.Bundle().apply { putParcelable("feed_entry", screen.feedEntry) }).start().resume().get()
        restored.findViewById<View>(R.id.settings_icon).performClick()
        assertEquals(listOf(CustomContentActivity::class.java.name, CustomContentSettingsActivity::class.java.name), started())
        val closing = Robolectric.buildActivity(NewsPushActivity::class.java, open).create(android.os.Bundle().apply { putParcelable("feed_entry", screen.feedEntry) }).start().resume().get()
        closing.findViewById<View>(R.id.close_button).performClick()
        assertTrue(closing.isFinishing)
        // Each button logs enticement_lockscreen_clicked with a key. Read more, settings and close
        // give "activity", "settings" and "close" in click order.
        val clicks = FirebaseAnalytics.getInstance(app).events.filter { it.first == "enticement_lockscreen_clicked" }.map { it.second!!.getString("key") }
        assertEquals(listOf("activity", "settings", "close"), clicks)
    }
}
