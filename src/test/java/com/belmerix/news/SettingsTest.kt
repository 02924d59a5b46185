/*
 * Exercises the settings screen and the screens reached from it under Robolectric. Each test opens
 * an activity through open, drives a preference or a view, and checks the side effect where it
 * lands. That can be WorkManager, the ad-block engine, night mode, analytics events, the shadow
 * application's started intents and toasts, shared prefs, or the OneSignal and feed databases.
 * Where a click triggers background database work, the test polls with idleUntil instead of
 * asserting straight after the click.
 */
package com.belmerix.news

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.app.news.breaking.R
import com.belmerix.launcher3.util.FeedEntryUtils
import com.belmerix.news.lib.activity.AppWidgetsPreviewActivity
import com.belmerix.news.lib.activity.BlockedSourcesActivity
import com.belmerix.news.lib.activity.CustomContentSettingsActivity
import com.belmerix.news.lib.activity.DeveloperOptionsActivity
import com.belmerix.news.lib.activity.HelpAndSupportTopicsActivity
import com.belmerix.news.lib.activity.HelpAndSupportWebViewActivity
import com.belmerix.news.lib.data.RssFeedDatabase
import com.belmerix.news.lib.model.FeedEntry
import com.belmerix.news.lib.model.NewsSource
import com.belmerix.news.lib.model.RssFeed
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal
import com.onesignal.OneSignalDbHelper
import com.onesignal.OneSignalNotificationDialog
import org.adblockplus.libadblockplus.android.settings.AdblockHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
class SettingsTest : AppTest() {
    private val sources get() = RssFeedDatabase.getDatabase(app).newsSourceDao()

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so its
     * views and fragments exist when it is returned; by default the intent just targets cls.
     */
    private fun <A : Activity> open(cls: Class<A>, intent: Intent = Intent(app, cls)): A =
        Robolectric.buildActivity(cls, intent).setup().get()

    private fun settings(): CustomContentSettingsActivity.SettingsFragment =
        open(CustomContentSettingsActivity::class.java).settingsFragment!!

    /**
     * Each press is followed by 900 ms on the main looper's clock, so consecutive presses are
     * spaced 900 ms apart rather than arriving at once.
     */
    private fun volumeDown(activity: Activity, times: Int) = repeat(times) {
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
    }

    @Test
    fun settingsShowTheirPreferencesAndApplyChanges() {
        val fragment = settings()
        val frequency = fragment.findPreference<ListPreference>("pref_sync_frequency")!!
        // Setting the value runs the preference's change handling, which must replace the
        // SYNC_FEEDS periodic work; a replaced request can still be listed as CANCELLED, hence the
        // filter. For "6" the interval is 6 h = 21,600,000 ms.
        frequency.value = "6"
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SYNC_FEEDS").get().single { it.state != WorkInfo.State.CANCELLED }
        assertEquals(TimeUnit.HOURS.toMillis(6), work.periodicityInfo!!.repeatIntervalMillis)

        // Toggling off and then on checks both directions against the engine, and the last
        // pref_changed event must name this key.
        fragment.findPreference<SwitchPreferenceCompat>("pref_ad_block_enabled")!!.isChecked = false
        assertFalse(AdblockHelper.get().provider!!.engine!!.isEnabled)
        fragment.findPreference<SwitchPreferenceCompat>("pref_ad_block_enabled")!!.isChecked = true
        assertTrue(AdblockHelper.get().provider!!.engine!!.isEnabled)
        val changed = FirebaseAnalytics.getInstance(app).events.last { it.first == "pref_changed" }.second!!
        assertEquals("pref_ad_block_enabled", changed.getString("key"))

        // Night mode is process-wide in AppCompatDelegate, so the finally restores follow-system
        // for later tests even when the assertion fails.
        try {
            fragment.findPreference<ListPreference>("pref_theme")!!.value = "dark"
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    @Test
    fun settingsOpenTheLicencesThePrivacyPolicyAndTheOtherScreens() {
        val fragment = settings()
        fragment.findPreference<Preference>("pref_open_source_software")!!.performClick()
        val licences = ShadowDialog.getLatestDialog()
        assertTrue(licences.isShowing)
        // Depth-first search for the first WebView in the dialog's view tree; the licence text is
        // loaded as data, so its content is checked for a listed library name.
        fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }
        assertTrue("jsoup" in shadowOf(licences.window!!.decorView.webView()).lastLoadDataWithBaseURL.data)

        fragment.findPreference<Preference>("pref_privacy_policy")!!.performClick()
        assertEquals(app.getString(R.string.privacy_policy_url), shadowOf(app).nextStartedActivity.dataString)
        // With checkActivities(true) the shadow throws ActivityNotFoundException for intents no
        // activity resolves, so this second click must fall back to the not-found toast; the flag
        // is reset afterwards for the rest of the test.
        shadowOf(app).checkActivities(true)
        fragment.findPreference<Preference>("pref_privacy_policy")!!.performClick()
        assertEquals(app.getString(R.string.toast_activity_not_found), ShadowToast.getTextOfLatestToast())
        shadowOf(app).checkActivities(false)

        // nextStartedActivity pops one intent per click, so each preference must start exactly its
        // own screen.
        for ((key, screen) in listOf("pref_manage_blocked_sources" to BlockedSourcesActivity::class.java,
                "pref_appwidgets" to AppWidgetsPreviewActivity::class.java, "pref_help_and_support" to HelpAndSupportWebViewActivity::class.java)) {
            fragment.findPreference<Preference>(key)!!.performClick()
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun sevenQuickVolumeDownPressesAddDeveloperOptions() {
        val fragment = settings()
        // The category's size before the presses is the index where the developer entry is
        // expected to appear.
        val about = fragment.findPreference<PreferenceCategory>(app.getString(R.string.cat_about))!!
        val before = about.preferenceCount
        // Presses 1 to 3, then a gap of 900 + 1200 ms, then presses 4 to 9 at 900 ms: the long gap
        // breaks the run, leaving six quick presses, so nothing is added and developer_mode stays
        // false; press 10 makes seven in a row.
        volumeDown(fragment.requireActivity(), 3)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        volumeDown(fragment.requireActivity(), 6)
        assertEquals(before, about.preferenceCount)
        assertFalse(FeedEntryUtils.getPrefs(app).getBoolean("developer_mode", false))

        volumeDown(fragment.requireActivity(), 1)
        assertEquals("Developer Options", about.getPreference(before).title)
        assertTrue(FeedEntryUtils.getPrefs(app).getBoolean("developer_mode", false))
        about.getPreference(before).performClick()
        assertEquals(DeveloperOptionsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun developerOptionsShareTheIdsShowTheNextAlarmAndListOneSignalsNotificationsNewestFirst() {
        // The boot broadcast must schedule exactly one alarm; its trigger time is what row 3
        // shows, formatted with Date.toString().
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        val alarm = shadowOf(app.getSystemService(android.app.AlarmManager::class.java)).scheduledAlarms.single()
        OneSignal.initWithContext(app)
        val userId = OneSignal.getDeviceState()!!.userId
        // Two rows go in directly: n0 untitled and created first, then n1 titled Newer one second
        // later with collapse id c1; each expires 259,200 s (three days) after creation.
        io {
            val db = OneSignalDbHelper.getInstance(app).writableDatabase
            for ((i, title) in listOf(null, "Newer").withIndex()) db.execSQL(
                "INSERT INTO notification (notification_id, android_notification_id, collapse_id, title, message, created_time, expire_time)" +
                    " VALUES (?, ?, ?, ?, 'Body', ?, ?)", arrayOf<Any?>("n$i", i, "c1".takeIf { i == 1 }, title, 1_700_000_000L + i, 1_700_259_200L + i))
        }
        val screen = open(DeveloperOptionsActivity::class.java)
        val rows = screen.findViewById<ViewGroup>(R.id.content)
        // Four rows; row 1 shows the OneSignal user id, and clicking it opens a chooser whose
        // wrapped intent carries that id as EXTRA_TEXT.
        assertEquals(4, rows.childCount)
        assertEquals(userId, rows.getChildAt(1).findViewById<TextView>(android.R.id.text2).text.toString())
        rows.getChildAt(1).performClick()
        assertEquals(userId, shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(Date(alarm.triggerAtTime).toString(), rows.getChildAt(3).findViewById<TextView>(android.R.id.text2).text.toString())

        // The dialog is added as a fragment and its list fills asynchronously, so the wait covers
        // both the fragment and two items; newest first puts Newer ahead of the untitled row.
        rows.getChildAt(2).performClick()
        lateinit var dialog: OneSignalNotificationDialog
        idleUntil {
            dialog = screen.supportFragmentManager.findFragmentByTag("OneSignalNotificationDialog") as? OneSignalNotificationDialog ?: return@idleUntil false
            dialog.adapter.itemCount == 2
        }
        assertEquals(listOf("Newer", null), dialog.adapter.items!!.map { it.title })
    }

    @Test
    fun blockedSourcesListsTheBlockedAndUnblockingBringsTheirEntriesBack() {
        val feed = RssFeed(name = "Wire", url = "https://feeds.worldwire.example/rss/top.xml", type = RssFeed.TYPE_USER)
        // insertFeeds returns the new row ids; the single id is written back so that the entry
        // below references the stored feed.
        feed.id = io { app.mRssFeedDao.insertFeeds(listOf(feed)) }.single()
        io {
            sources.insert(NewsSource("Wire Daily", "https://wiredaily.example", blocked = true, favorite = false))
            app.mFeedEntryDao.insertEntries(listOf(FeedEntry(feedId = feed.id, link = "https://wiredaily.example/1").apply { source = "Wire Daily" }))
        }
        // While Wire Daily is blocked, its entry is left out of getLatestByFeedId, so the result
        // is empty.
        assertTrue(io { app.mFeedEntryDao.getLatestByFeedId(feed.id) }.isEmpty())

        val screen = open(BlockedSourcesActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { list.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.empty).visibility)
        // The RecyclerView is measured and laid out by hand at 1080x2000 so that its children
        // exist for getChildAt.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertEquals("Wire Daily", list.getChildAt(0).findViewById<TextView>(R.id.name).text.toString())
        list.getChildAt(0).findViewById<View>(R.id.delete).performClick()
        // Unblocking updates the database and the list asynchronously, so the wait covers both the
        // row and the adapter.
        idleUntil { io { sources.findByName("Wire Daily") }?.blocked == false && list.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.empty).visibility)
        assertEquals("https://wiredaily.example/1", io { app.mFeedEntryDao.getLatestByFeedId(feed.id) }.single().link)

        // a source handed in is blocked when the screen opens, and not flipped again when it is recreated
        val handed = Robolectric.buildActivity(BlockedSourcesActivity::class.java, Intent(app, BlockedSourcesActivity::class.java)
            .putExtra("source", NewsSource("Sky Post", "https://skypost.example", blocked = false, favorite = false))).setup()
        // The handed-in source starts unblocked and is blocked by opening the screen; after
        // recreate() the same intent is delivered again, and the source must remain blocked.
        idleUntil { io { sources.findByName("Sky Post") }?.blocked == true }
        val again = handed.recreate().get().findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { again.adapter!!.itemCount == 1 }
        assertEquals(true, io { sources.findByName("Sky Post") }?.blocked)
    }

    @Test
    fun widgetPreviewPinsAWidgetAndLogsItsId() {
        val screen = open(AppWidgetsPreviewActivity::class.java)
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true)
        screen.findViewById<View>(R.id.add_news_feed).performClick()
        // The appwidget_added event is logged asynchronously; its id extra must parse as an Int.
        idleUntil { FirebaseAnalytics.getInstance(app).events.any { it.first == "appwidget_added" } }
        val added = FirebaseAnalytics.getInstance(app).events.last { it.first == "appwidget_added" }.second!!
        assertEquals("com.belmerix.news.lib.appwidget.NewsFeedAppWidgetProvider", added.getString("class_name"))
        assertNotNull(added.getString("id")!!.toIntOrNull())
    }

    @Test
    fun helpLoadsItsPageAndItsTopicsOpenASupportRequest() {
        val help = open(HelpAndSupportWebViewActivity::class.java)
        assertEquals("https://helpdesk.example/support.html", shadowOf(help.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        help.findViewById<View>(R.id.get_support_button).performClick()
        // The topics screen is opened with the very intent the get-support button started.
        val topics = open(HelpAndSupportTopicsActivity::class.java, shadowOf(help).nextStartedActivity)
        val list = topics.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        // The adapter holds one item more than the topic ids, and the mail subject is checked for
        // topic index 1 after clicking child 2, so the extra item comes first.
        assertEquals(1 + app.resources.getStringArray(R.array.help_and_support_topic_ids).size, list.adapter!!.itemCount)
        list.getChildAt(2).performClick()
        // The click opens a chooser; the SENDTO mail intent is the one wrapped under EXTRA_INTENT.
        val mail = shadowOf(topics).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(app.resources.getStringArray(R.array.help_and_support_topic_ids)[1] in mail.getStringExtra(Intent.EXTRA_SUBJECT)!!)
    }
}
