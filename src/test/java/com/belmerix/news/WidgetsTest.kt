/*
 * Drives the two home-screen news widgets under Robolectric: it creates widgets through the shadow
 * AppWidgetManager, taps their inflated views, and reads back the intents the app started from the
 * application shadow. The feed test seeds two feeds and fourteen entries. It then takes one widget
 * through its header taps, its list factory, an article broadcast, the config dialog and a
 * refresh, in that order, because the refresh check depends on the pick saved just before it. Each
 * reading of started activities first drains the shared queue, so an earlier start never leaks
 * into a later assertion.
 */
package com.belmerix.news

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.app.news.breaking.R
import com.belmerix.launcher3.util.FeedEntryUtils
import com.belmerix.news.lib.activity.CustomContentActivity
import com.belmerix.news.lib.activity.FeedArticleActivity
import com.belmerix.news.lib.appwidget.NewsFeedAppWidgetActivity
import com.belmerix.news.lib.appwidget.NewsFeedAppWidgetProvider
import com.belmerix.news.lib.appwidget.NewsFeedAppWidgetService
import com.belmerix.news.lib.appwidget.NewsSearchAppWidgetProvider
import com.belmerix.news.lib.model.FeedEntry
import com.belmerix.news.lib.model.RssFeed
import com.belmerix.news.lib.service.FeedSyncWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Date

@RunWith(AppTestRunner::class)
class WidgetsTest : AppTest() {
    /**
     * This is a getter, so each use wraps whatever AppWidgetManager.getInstance returns at that
     * moment instead of a value captured once.
     */
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    /** The activities that a tap on the view starts, first started first. */
    private fun View.tap(id: Int): List<Intent> {
        // Drains activities started before the click, for example by earlier taps, so the returned
        // list holds only what this click starts.
        generateSequence { shadowOf(app).nextStartedActivity }.toList()
        findViewById<View>(id).performClick()
        // Runs the work the click posted to the main looper, so the activities it starts are
        // recorded before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity yields the most recent intent first, so the list is reversed: a tap
        // that starts A and then B is read as [B, A] and returned as [A, B].
        return generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
    }

    /**
     * Throws on an intent without an explicit component, so use it only where the started intents
     * name their class.
     */
    private fun List<Intent>.classes() = map { it.component!!.className }

    @Test
    fun feedWidgetOpensItsScreensListsTwelveEntriesOfItsFeedAndRefreshesThePickedOne() {
        // The ids are destructured in the order the feeds were listed; only wire's id is compared
        // later, against the saved pick.
        val (top, wire) = io { app.mRssFeedDao.insertFeeds(listOf(
            RssFeed(name = app.getString(R.string.feed_title_top_stories), url = "https://feeds.worldwire.example/rss/top.xml", type = RssFeed.TYPE_DEFAULT),
            RssFeed(name = "World Wire", url = "https://feeds.worldwire.example/rss/world.xml", type = RssFeed.TYPE_DEFAULT))) }
        // Entry n is n minutes older than now, so Story 1 is the newest and Story 14 the oldest.
        // The test expects the newest first and a cap of twelve, which leaves out Stories 13 and
        // 14.
        io { app.mFeedEntryDao.insertEntries((1..14).map { FeedEntry(feedId = top, link = "https://worldwire.example/news/$it.html", title = "Story $it", publishDate = Date(System.currentTimeMillis() - it * 60_000L)) }) }
        val id = widgets.createWidget(NewsFeedAppWidgetProvider::class.java, R.layout.appwidget_news_feed)
        // The whole inflated widget, read once; the taps below look up the logo, search, title and
        // empty text inside it by id.
        val header = widgets.getViewFor(id)
        val logo = header.tap(R.id.logo)
        assertEquals(listOf(CustomContentActivity::class.java.name), logo.classes())
        // getBooleanExtra defaults to false, so an absent extra also passes; the logo only has to
        // not ask for search focus.
        assertFalse(logo.single().getBooleanExtra(CustomContentActivity.EXTRA_FOCUS_SEARCH, false))
        assertTrue(header.tap(R.id.search).single().getBooleanExtra(CustomContentActivity.EXTRA_FOCUS_SEARCH, false))
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE, header.tap(R.id.title).single().action)

        // no feed picked: the top stories, at most twelve; a row opens its article over the main screen
        val factory = Robolectric.buildService(NewsFeedAppWidgetService::class.java).create().get()
            .onGetViewFactory(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        // A RemoteViewsFactory loads its data in onDataSetChanged, so count and getViewAt are read
        // only after it.
        io { factory.onDataSetChanged() }
        assertEquals(12, factory.count)
        // getViewAt gives RemoteViews; applying them to a throwaway FrameLayout parent inflates a
        // real view whose text can be read.
        val row = io { factory.getViewAt(0) }.apply(app, FrameLayout(app))
        assertEquals("Story 1", row.findViewById<TextView>(R.id.title).text)
        // Empties the started-activity queue so that only what the broadcast below starts is read
        // at the next drain.
        generateSequence { shadowOf(app).nextStartedActivity }.toList()
        // Only the started classes are asserted, so which stored entry is sent does not matter.
        val entry = io { app.mFeedEntryDao.getEntriesByFeedId(top) }.first()
        app.sendBroadcast(Intent(app, NewsFeedAppWidgetProvider::class.java).setAction("action.OPEN_ARTICLE")
            .putExtra("click_extras", bundleOf("feed_entry" to entry)))
        shadowOf(Looper.getMainLooper()).idle()
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
        // Two starts in start order: the main screen first, then the article above it.
        assertEquals(listOf(CustomContentActivity::class.java.name, FeedArticleActivity::class.java.name), opened.classes())

        // with a second widget also without a feed, each one's setup text still configures itself
        widgets.createWidget(NewsFeedAppWidgetProvider::class.java, R.layout.appwidget_news_feed)
        // The empty text must carry this widget's own id; 0 is the getIntExtra default, so a
        // missing extra fails, and so does one that carries the second widget's id.
        assertEquals(id, header.tap(R.id.empty_text).single().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))

        // the config screen saves a pick; refresh then syncs that feed
        val config = Robolectric.buildActivity(NewsFeedAppWidgetActivity::class.java,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get()
        // Waits for the feed-picking dialog instead of assuming that setup shows it at once.
        idleUntil { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.run {
            // The row is found by its label, so the order of feeds in the dialog does not matter;
            // first throws if no row reads World Wire.
            val pick = (0 until adapter.count).first { adapter.getItem(it) == "World Wire" }
            performItemClick(this, pick, pick.toLong())
        }
        // The pick is stored under keys suffixed with the widget id; this waits until the stored
        // feed id equals wire's, 0 being the default when nothing is picked.
        idleUntil { FeedEntryUtils.getPrefs(app).getLong("appwidget_news_feed_id_$id", 0) == wire }
        assertEquals("World Wire", FeedEntryUtils.getPrefs(app).getString("appwidget_news_feed_name_$id", null))
        // A host keeps a newly placed widget only when its configure activity returns RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(config).resultCode)
        // Cancels every sync already queued under the tag and waits for that to finish, so any
        // uncancelled work found afterwards must come from the refresh tap.
        WorkManager.getInstance(app).cancelAllWorkByTag(FeedSyncWorker::class.java.name).result.get()
        // Rebuilds the widget's views so they reflect the pick saved above, then taps refresh on
        // them.
        NewsFeedAppWidgetProvider.buildRemoteViews(app, id).apply(app, FrameLayout(app)).tap(R.id.refresh)
        assertEquals(app.getString(R.string.toast_refreshing_feed), ShadowToast.getTextOfLatestToast())
        // getWorkInfosByTag still lists cancelled work, so the check looks for any entry in
        // another state, such as enqueued or running.
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag(FeedSyncWorker::class.java.name).get().any { it.state != WorkInfo.State.CANCELLED })
    }

    @Test
    fun searchWidgetOpensTheMainScreensSearch() {
        val id = widgets.createWidget(NewsSearchAppWidgetProvider::class.java, R.layout.appwidget_news_search)
        // single() fails unless the tap started exactly one activity.
        val opened = widgets.getViewFor(id).tap(R.id.search_bar).single()
        assertEquals(CustomContentActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra(CustomContentActivity.EXTRA_FOCUS_SEARCH, false))
    }
}
