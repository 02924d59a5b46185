/*
 * Tests article notifications and the deep links they lead to. post() runs
 * FeedArticleNotificationService once with an action, through the app's worker factory, against
 * feeds and entries the test inserts. atHour() sets the default time zone so the local hour is the
 * one a test needs, and the @After method restores the zone. The tests send or open each posted
 * notification's intents to check the main screen, the article, the share and block actions, and
 * the analytics events. open() runs a link through DeepLinkActivity and returns only the
 * activities that link started.
 */
package com.belmerix.news

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.adjust.sdk.Adjust
import com.app.news.breaking.R
import com.belmerix.launcher3.app.WorkManagerInitializer
import com.belmerix.launcher3.util.FeedEntryUtils
import com.belmerix.news.lib.activity.CustomContentActivity
import com.belmerix.news.lib.activity.FeedArticleActivity
import com.belmerix.news.lib.activity.ShareArticleDialogActivity
import com.belmerix.news.lib.data.RssFeedDatabase
import com.belmerix.news.lib.deeplinks.DeepLinkActivity
import com.belmerix.news.lib.model.FeedEntry
import com.belmerix.news.lib.model.RssFeed
import com.belmerix.news.lib.service.FeedArticleNotificationActivity
import com.belmerix.news.lib.service.FeedArticleNotificationService
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

@RunWith(AppTestRunner::class)
class NotificationsTest : AppTest() {
    /**
     * Getters, so each use reads the app's current DAOs and the shadow's current state.
     */
    private val feeds get() = app.mRssFeedDao
    private val entries get() = app.mFeedEntryDao
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val events get() = FirebaseAnalytics.getInstance(app).events
    /**
     * Captured when the test instance is made, before atHour changes it.
     */
    private val defaultZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(defaultZone)

    /** The article notifications posted, leaving aside the toolbar notification that the start shows. */
    private fun posted() = notifications.allNotifications.filter { it.channelId != "toolbar" }

    /** Moves the device's clock to [hour] o'clock by its time zone. */
    private fun atHour(hour: Int) {
        // The current UTC hour, from which an offset of whole hours puts local time at hour; +36
        // keeps the sum positive before % 24, and -12 brings the offset into the range -12 to +11.
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // Example: hour 2 at UTC 20 gives (2 - 20 + 36) % 24 - 12 = 6, so GMT+06:00 and local hour
        // 2; hour 12 at UTC 5 gives 7, so GMT+07:00. Minutes stay as they are.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+03d:00".format((hour - utc + 36) % 24 - 12)))
    }

    private fun post(action: String): ListenableWorker.Result {
        // The worker is built through the factory from the app's entry point, rather than through
        // the builder's default factory.
        val factory = FeedEntryUtils.getEntryPoint(app, WorkManagerInitializer.WorkerFactoryProvider::class.java).getWorkerFactory()
        // startWork().get() blocks until the worker finishes and then returns its result.
        return TestListenableWorkerBuilder<FeedArticleNotificationService>(app).setWorkerFactory(factory)
            .setInputData(Data.Builder().putString("action", action).build()).build().startWork().get()
    }

    /**
     * Inserts one user feed and returns its id; single() fails unless the insert gives exactly one
     * id.
     */
    private fun feed(name: String) = io { feeds.insertFeeds(listOf(RssFeed(name = name, url = "https://feeds.worldwire.example/rss/top.xml", type = RssFeed.TYPE_USER))) }.single()

    /**
     * Story n is published n minutes ago, so a lower n is newer.
     */
    private fun entry(feedId: Long, n: Int) = FeedEntry(feedId = feedId, link = "https://worldwire.example/news/$n.html", imageLink = "https://images.worldwire.example/$n.png",
        source = "World Wire", sourceUrl = "https://worldwire.example/", title = "Story $n", descriptionRaw = "<b>Story</b> $n", publishDate = Date(System.currentTimeMillis() - n * 60_000L))

    /** The activities started since the last call, first started first. */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()

    private fun open(link: Uri): List<Intent> {
        // Drains the starts left from earlier steps, so the result holds only what this link
        // starts.
        started()
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).create()
        return started()
    }

    @Test
    fun startUpSchedulesArticlesAndAPostedArticleOpensBlocksSharesAndLogsDismissal() {
        // Start-up schedules both posting works as unique work; the wait ends once each name has
        // an entry.
        idleUntil { listOf("POST_ARTICLE", "POST_ARTICLE_GROUP").all { WorkManager.getInstance(app).getWorkInfosForUniqueWork(it).get().isNotEmpty() } }
        val feedId = feed("World Wire")
        io { entries.insertEntries(listOf(entry(feedId, 1))) }

        // At 2 a.m. local time the worker succeeds but posts nothing.
        atHour(2)
        assertEquals(ListenableWorker.Result.success(), post(FeedArticleNotificationService.ACTION_POST_ARTICLE))
        assertEquals(0, posted().size)
        atHour(12)
        assertEquals(ListenableWorker.Result.success(), post(FeedArticleNotificationService.ACTION_POST_ARTICLE))
        // At noon exactly one article notification is posted with block and share actions, and its
        // entry is marked read.
        val posted = posted().single()
        assertEquals(listOf("Block source", "Share"), posted.actions.map { it.title.toString() })
        assertTrue(io { entries.getEntriesByFeedId(feedId) }.single().isRead)

        // a tap: the main screen, then the article through the enticement link
        val (main, link) = shadowOf(posted.contentIntent).savedIntents.toList()
        // The content intent holds two intents: the main screen first, then a view intent whose
        // data is the deep link.
        assertEquals(CustomContentActivity::class.java.name, main.component!!.className)
        // Opening that link starts the main screen and then the article for the notified entry.
        val opened = open(link.data!!)
        assertEquals(listOf(CustomContentActivity::class.java.name, FeedArticleActivity::class.java.name), opened.map { it.component!!.className })
        assertEquals("https://worldwire.example/news/1.html", opened[1].getParcelableExtra<FeedEntry>("feed_entry")!!.link)
        // The click is logged to analytics after the screens start, so it is waited for; Adjust
        // tracks it too.
        idleUntil { events.any { it.first == "enticement_clicked" } }
        assertTrue("enticeclick" in Adjust.trackedEvents)

        // Sending the delete intent logs the dismissal with the entry's source under feed_entry.
        posted.deleteIntent.send()
        idleUntil { events.any { it.first == "enticement_dismissed" && it.second!!.getString("feed_entry") == "World Wire" } }

        // Each action's pending intent holds the intent it would send, which is handed straight to
        // FeedArticleNotificationActivity.
        val (block, share) = posted.actions.map { shadowOf(it.actionIntent).savedIntent }
        Robolectric.buildActivity(FeedArticleNotificationActivity::class.java, share).create()
        // Share starts the share dialog screen and nothing else.
        assertEquals(ShareArticleDialogActivity::class.java.name, started().single().component!!.className)
        Robolectric.buildActivity(FeedArticleNotificationActivity::class.java, block).create()
        val sources = RssFeedDatabase.getDatabase(app).newsSourceDao()
        // Block marks the source blocked by name, removes its feed's entries and cancels the
        // notification.
        idleUntil { io { sources.findByName("World Wire") }?.blocked == true }
        assertEquals(0, io { entries.getLatestByFeedId(feedId) }.size)
        assertEquals(0, posted().size)
    }

    @Test
    fun quietHoursPostOnATestDeviceAndTheMorningBriefingGroupsFiveWithASummary() {
        // 3 a.m. is within quiet hours; with developer_mode on, the group is posted anyway.
        atHour(3)
        FeedEntryUtils.getPrefs(app).putBoolean("developer_mode", true)
        val top = feed(app.getString(R.string.feed_title_top_stories))
        io { entries.insertEntries((1..7).map { entry(top, it) }) }
        assertEquals(ListenableWorker.Result.success(), post(FeedArticleNotificationService.ACTION_POST_ARTICLE_GROUP))
        val posted = posted()
        // Seven entries give six notifications: five articles and one summary flagged
        // FLAG_GROUP_SUMMARY.
        assertEquals(6, posted.size)
        val summary = posted.single { it.flags and Notification.FLAG_GROUP_SUMMARY != 0 }
        assertEquals("Morning Briefing", summary.extras.getString(Notification.EXTRA_TITLE))
        // The five are Story 1 to 5, the newest by publish date, in that order; Story 6 and 7 are
        // left out.
        assertEquals((1..5).map { "Story $it" }, posted.filter { it != summary }.map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() })
    }

    @Test
    fun deepLinksOpenTheArticleOnlyForTheAppsHostsWithATitleAndWebUrl() {
        // A share link on the app's web host opens the main screen and then the article, and logs
        // article_id as id.
        val share = open(Uri.parse("https://breakingnews.example/news-share?article_id=7&article_page=world&rel=share"))
        assertEquals(listOf(CustomContentActivity::class.java.name, FeedArticleActivity::class.java.name), share.map { it.component!!.className })
        idleUntil { events.any { it.first == "deeplink_clicked" && it.second!!.getString("id") == "7" } }

        // The push link's url parameter is URL-decoded into the opened article's link.
        val push = open(Uri.parse("app://com.app.news.breaking/os-push?id=42&title=Hello&url=https%3A%2F%2Fworldwire.example%2Fnews%2F2.html"))
        assertEquals("https://worldwire.example/news/2.html", push[1].getParcelableExtra<FeedEntry>("feed_entry")!!.link)
        idleUntil { events.any { it.first == "push_notification_click" && it.second!!.getString("id") == "42" } }
        assertTrue("pushclick" in Adjust.trackedEvents)

        // A link on another host starts nothing at all.
        assertEquals(emptyList<Intent>(), open(Uri.parse("https://elsewhere.example/os-push?title=Hello&url=https%3A%2F%2Fworldwire.example%2F")))
        // A url that is not a web address opens only the main screen.
        assertEquals(listOf(CustomContentActivity::class.java.name), open(Uri.parse("app://com.app.news.breaking/os-push?title=Hello&url=ftp%3A%2F%2Fworldwire.example%2F")).map { it.component!!.className })
        // The enticement link has no title, so no second screen follows.
        assertNull(open(Uri.parse("https://breakingnews.example/enticement?url=https%3A%2F%2Fworldwire.example%2F")).getOrNull(1))
    }
}
