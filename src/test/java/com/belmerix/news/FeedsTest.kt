/*
 * Runs the feed workers and the Room database as the app wires them, then reads the stored feeds
 * and entries back. Workers come from the app's worker factory, so they get the app's own
 * dependencies. Settings in the FeedEntryUtils prefs decide whether and how often the periodic
 * sync is scheduled, and blocked hosts in the server-values prefs decide which entries are kept.
 * DAO calls run inside io, and scheduled sync is read back through the unique work name
 * SYNC_FEEDS.
 */
package com.belmerix.news

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.belmerix.launcher3.app.WorkManagerInitializer
import com.belmerix.launcher3.config.ServerValuesExtension
import com.belmerix.launcher3.util.FeedEntryUtils
import com.belmerix.news.lib.data.RssFeedDatabase
import com.belmerix.news.lib.model.LocalRssFeed
import com.belmerix.news.lib.model.NewsSource
import com.belmerix.news.lib.model.RssFeed
import com.belmerix.news.lib.service.FeedSyncWorker
import com.belmerix.news.lib.service.FeedsSyncWorker
import com.belmerix.news.lib.worker.TrendingTopicsWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.net.URLEncoder
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
class FeedsTest : AppTest() {
    private val feeds get() = app.mRssFeedDao
    private val entries get() = app.mFeedEntryDao
    private val prefs get() = FeedEntryUtils.getPrefs(app)

    /**
     * A null fetch date marks the feed as never fetched, so periodic sync treats it as stale. A
     * current date makes it fresh.
     */
    private fun feed(name: String, path: String, fetched: Date? = null) =
        RssFeed(name = name, url = "https://feeds.$path", type = RssFeed.TYPE_USER, fetchDate = fetched)

    /** Runs a worker as the app's WorkManager makes it (Hilt's worker factory). */
    private inline fun <reified W : ListenableWorker> work(input: Data = Data.EMPTY): ListenableWorker.Result {
        // The factory comes from the WorkManagerInitializer.WorkerFactoryProvider entry point, so
        // the worker gets the same constructor arguments as in the app.
        val factory = FeedEntryUtils.getEntryPoint(app, WorkManagerInitializer.WorkerFactoryProvider::class.java).getWorkerFactory()
        // startWork returns a future, and get blocks until the worker's result is ready.
        return TestListenableWorkerBuilder<W>(app).setWorkerFactory(factory).setInputData(input).build().startWork().get()
    }

    /**
     * A null id leaves feed_id out of the input data altogether.
     */
    private fun syncFeed(id: Long?) = work<FeedSyncWorker>(Data.Builder().apply { id?.let { putLong("feed_id", it) } }.build())

    /**
     * Only unfinished work counts, so cancelled or completed runs still on record are ignored.
     */
    private fun syncWork() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SYNC_FEEDS").get().filter { !it.state.isFinished }

    @Test
    fun periodicSyncFetchesStaleFeedsAndFollowsTheSyncSettings() {
        // The app schedules the periodic sync when it starts, so the test waits for that first.
        idleUntil { syncWork().isNotEmpty() }
        // insertFeeds returns the new ids in insertion order, destructured here.
        val (stale, fresh) = io { feeds.insertFeeds(listOf(feed("World Wire", "worldwire.example/rss/top.xml"),
            feed("Daily Ledger", "dailyledger.example/rss/news.xml", Date()))) }

        assertEquals(ListenableWorker.Result.success(), work<FeedsSyncWorker>())
        // The never-fetched feed gets its four items, and the feed fetched just now is skipped.
        assertEquals(4, io { entries.getEntriesByFeedId(stale) }.size)
        assertEquals(0, io { entries.getEntriesByFeedId(fresh) }.size)
        // The last sync time must fall within the last minute.
        assertTrue(System.currentTimeMillis() - prefs.getLong("launcher.last_feeds_sync_time", 0) < 60_000)

        // The frequency is read as hours, so "6" gives a repeat interval of 6 hours.
        prefs.putString("pref_sync_frequency", "6")
        FeedsSyncWorker.schedulePeriodicSyncInternal(app)
        assertEquals(TimeUnit.HOURS.toMillis(6), syncWork().single().periodicityInfo!!.repeatIntervalMillis)
        // Turning sync off and rescheduling cancels the unique work, leaving nothing unfinished.
        prefs.putBoolean("pref_sync", false)
        FeedsSyncWorker.schedulePeriodicSyncInternal(app)
        assertEquals(emptyList<WorkInfo>(), syncWork())
        // sync on again: the next start schedules it anew, though the cancelled work is still on record
        prefs.putBoolean("pref_sync", true)
        FeedsSyncWorker.schedulePeriodicSync(app)
        idleUntil { syncWork().isNotEmpty() }
    }

    @Test
    fun oneFeedSyncStoresThatFeedAndFailsForAnUnknownOrMissingFeed() {
        val (tech, sports) = io { feeds.insertFeeds(listOf(feed("Tech Current", "techcurrent.example/rss/latest.xml"),
            feed("Sports Desk", "sportsdesk.example/rss/headlines.xml"))) }
        assertEquals(ListenableWorker.Result.success(), syncFeed(tech))
        val stored = io { entries.getEntriesByFeedId(tech) }
        assertEquals(listOf("Phone makers race to ship folding screens", "Open source browser adds a reading mode"), stored.take(2).map { it.title })
        // Every entry takes the feed's name as source and the root of the feed's host as
        // sourceUrl. Both the entries and the feed get a fetch date.
        assertTrue(stored.all { it.source == "Tech Current" && it.sourceUrl == "https://techcurrent.example/" && it.fetchDate != null })
        assertTrue(io { feeds.getFeedById(tech) }!!.fetchDate != null)

        // An id with no feed and a missing id both fail, and neither stores entries for the other
        // feed.
        assertEquals(ListenableWorker.Result.failure(), syncFeed(9999))
        assertEquals(ListenableWorker.Result.failure(), syncFeed(null))
        assertEquals(0, io { entries.getEntriesByFeedId(sports) }.size)
    }

    @Test
    fun trendingTopicsBecomeTrendingFeeds() {
        // Each trending topic becomes a TYPE_TRENDING feed whose URL is a search on the feed API.
        assertEquals(ListenableWorker.Result.success(), work<TrendingTopicsWorker>())
        val trending = io { feeds.getAllFeeds() }.filter { it.type == RssFeed.TYPE_TRENDING }
        assertEquals(listOf("Elections", "Springfield", "Climate", "Space"), trending.map { it.name })
        assertTrue(trending[0].url!!.startsWith("https://api.feedhub.example/v1/news/search?") && "q=election&" in trending[0].url!!)
        // A trending feed syncs like any other feed, by its id.
        assertEquals(ListenableWorker.Result.success(), syncFeed(trending[3].id))
        assertEquals(listOf("Telescope spots water on a distant moon"), io { entries.getEntriesByFeedId(trending[3].id) }.map { it.title })
    }

    @Test
    fun localFeedSearchesTheLocalityInTheChosenLanguage() {
        // the app drops the local feed when the language changes (feeds of type 3 last); the new one comes after that
        val last = io { feeds.insertFeeds(listOf(RssFeed(name = "trending", type = 3))) }.single()
        prefs.putBoolean("pref_force_english", true)
        // The wait ends once the marker feed is gone, so the local feed below is built after the
        // language change.
        idleUntil { io { feeds.getAllFeeds().none { it.id == last } } }
        val local = LocalRssFeed(app)
        // With English forced, the URL carries lang=en and an empty q parameter until a locality
        // is filled in.
        assertTrue("&lang=en&" in local.url!! && "q=&" in local.url!!)
        // the news tab asks for the locality the user picked
        local.url = local.url!!.replace("q=&", "q=" + URLEncoder.encode("Springfield IL", "UTF-8") + "&")
        val id = io { feeds.insertFeeds(listOf(local)) }.single()
        assertEquals(ListenableWorker.Result.success(), syncFeed(id))
        val found = io { entries.getEntriesByFeedId(id) }
        assertEquals(3, found.size)
        // Every entry names the locality, has a source and links through the test server's URL.
        assertTrue(found.all { "Springfield" in it.title!! && it.source != null && it.link!!.startsWith(server.url) })
    }

    @Test
    fun blockedSourcesNeverLandAndTheirStoredEntriesGoOnTheNextOpen() {
        val (sports, science) = io { feeds.insertFeeds(listOf(feed("Sports Desk", "sportsdesk.example/rss/headlines.xml"),
            feed("Science Notes", "sciencenotes.example/rss/all.xml"))) }
        // The blocked host is set before either sync, so that feed's items are dropped as they are
        // fetched.
        ServerValuesExtension.getServerValuesPrefs(app).edit().putString("blocked_sources", "sportsdesk.example").commit()
        syncFeed(sports)
        syncFeed(science)
        assertEquals(0, io { entries.getEntriesByFeedId(sports) }.size)
        assertEquals(4, io { entries.getEntriesByFeedId(science) }.size)

        // A news source row is stored for Science Notes, whose entries are already in the
        // database.
        io { RssFeedDatabase.getDatabase(app).newsSourceDao().insert(NewsSource("Science Notes", "https://sciencenotes.example/", true, false)) }
        // the app's next start opens the database anew
        RssFeedDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val reopened = RssFeedDatabase.getDatabase(app)
        // The reopened database no longer holds that source's stored entries.
        assertEquals(0, io { reopened.feedEntryDao().getEntriesByFeedId(science) }.size)
        reopened.close()
    }

    @Test
    fun theFeedDatabaseIsOneForTheAppAndAVersion9OneOpensWithItsFeeds() {
        // what the app writes reaches the lists that another caller reads from the database
        val userFeeds = RssFeedDatabase.getDatabase(app).feedDao().getFeeds(RssFeed.TYPE_USER).apply { observeForever { } }
        idleUntil { userFeeds.value == emptyList<RssFeed>() }
        io { feeds.insertFeeds(listOf(feed("World Wire", "worldwire.example/rss/top.xml"))) }
        // A feed inserted through the app's DAO shows up in this separately obtained list, so both
        // callers use one database.
        idleUntil { userFeeds.value?.map { it.name } == listOf("World Wire") }

        // Builds a version 9 file by hand, with the old tables, indexes and one feed, and closes
        // it before Room opens it.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("v9.db").apply { parentFile!!.mkdirs() }, null).use { v9 ->
            v9.execSQL("CREATE TABLE `feed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `url` TEXT, `icon` TEXT, `fetch_date` INTEGER, `type` INTEGER NOT NULL)")
            v9.execSQL("CREATE UNIQUE INDEX `index_feed_name` ON `feed` (`name`)")
            v9.execSQL("CREATE TABLE `feed_entry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feedId` INTEGER NOT NULL, `link` TEXT, `image_link` TEXT, `author` TEXT, `source` TEXT, `source_url` TEXT, `title` TEXT, `description_raw` TEXT, `description_clean` TEXT, `fetch_date` INTEGER, `publish_date` INTEGER, `read` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `clicked` INTEGER NOT NULL, `favorite` INTEGER NOT NULL)")
            v9.execSQL("CREATE UNIQUE INDEX `index_feed_entry_feedId_link` ON `feed_entry` (`feedId`, `link`)")
            v9.execSQL("INSERT INTO `feed` (`name`, `type`) VALUES (?, ?)", arrayOf("Daily Ledger", RssFeed.TYPE_USER))
            // Setting version 9 is what makes Room run MIGRATION_9_10 when the file is opened.
            v9.version = 9
        }
        val v10 = Room.databaseBuilder(app, RssFeedDatabase::class.java, "v9.db").addMigrations(RssFeedDatabase.MIGRATION_9_10).build()
        // The migration keeps the existing feed and leaves the news source table empty for it.
        assertEquals(listOf("Daily Ledger"), io { v10.feedDao().getAllFeeds() }.map { it.name })
        assertEquals(null, io { v10.newsSourceDao().findByName("Daily Ledger") })
        v10.close()
    }
}
