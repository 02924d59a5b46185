/*
 * Robolectric tests that drive the podcast screens end to end: the podcasts tab inside the news
 * activity, the podcast section that the loading activity opens, screens destroyed straight after
 * they are added, and the settings screen. The @Before method binds a real PodcastService
 * instance, so the PodcastServiceConnection that the screens create talks to it. Helpers find the
 * fragment shown inside nested navigation hosts, lay out a RecyclerView so its rows exist as
 * children, and read the rows' titles. Each test clicks rows and buttons, then passes idleUntil a
 * condition on the titles, the playback state or the database.
 */
package com.belmerix.news

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media.MediaBrowserServiceCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.app.news.breaking.R
import com.belmerix.news.lib.activity.CustomContentActivity
import com.belmerix.news.lib.fragment.NewsPodcastsFragment
import app.data.podcast.local.room.PodcastEntity
import com.garvolor.casts.lib.ui.discover.DiscoverFragment
import com.garvolor.casts.lib.ui.discover.PodcastGenreFragment
import com.garvolor.casts.lib.ui.common.web.FaqActivity
import com.garvolor.casts.lib.ui.common.web.WebViewActivity
import com.garvolor.casts.lib.ui.settings.FeedbackInputDialogFragment
import com.garvolor.casts.lib.ui.settings.SettingsFragment
import com.garvolor.casts.lib.ui.settings.SettingsPreferenceFragment
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.ui.news.NewsFragment
import androidx.preference.Preference
import android.widget.EditText
import org.junit.Assert.assertFalse
import com.garvolor.casts.lib.ui.discover.PopularAllFragment
import com.garvolor.casts.lib.ui.search.SearchFragment
import com.garvolor.casts.lib.ui.home.HomeFragment
import com.garvolor.casts.lib.ui.loading.LoadingActivity
import com.garvolor.casts.lib.ui.podcastshow.PodcastShowFragment
import com.garvolor.casts.mediaplayer.PodcastService
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection
import com.garvolor.casts.mediaplayer.database.PodcastDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(shadows = [ShadowMediaSessions.Session::class, ShadowMediaSessions.Controller::class, ShadowMediaSessions.TransportControls::class])
class PodcastScreensTest : AppTest() {
    /** The device binds the manifest's podcast service for the screens' connection. */
    @Before
    fun podcastService() {
        // The same intent is used to create the service and to call its onBind, so onBind sees the
        // MediaBrowserServiceCompat action and returns the browser binder rather than nothing.
        val intent = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setPackage(app.packageName)
        // buildService(...).create() runs the service's onCreate before onBind, so the session
        // exists when a client connects.
        val binder = Robolectric.buildService(PodcastService::class.java, intent).create().get().onBind(intent)
        // Any bindService call for this component now receives this binder, which connects the
        // screens to the service instance built above.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PodcastService::class.java), binder)
        // Maps the test process uid to the app package, so a package-for-uid lookup made while a
        // client connects finds the caller.
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
    }

    /**
     * A measure spec of 0 is UNSPECIFIED, and laying out at 1080 by 20000 leaves room for every
     * row of these short lists. Only laid-out children are returned, in child order.
     */
    private fun RecyclerView.rows(): List<View> {
        measure(0, 0); layout(0, 0, 1080, 20000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /**
     * Rows without an R.id.title view or text are dropped, so an index into titles() matches
     * rows() only when every row carries a title.
     */
    private fun RecyclerView.titles() = rows().mapNotNull { it.findViewById<TextView>(R.id.title)?.text?.toString() }

    /**
     * Goes from the host fragment to the NavHostFragment in nav_host_fragment, then to that host's
     * primary navigation fragment. The result is null until both are attached, so conditions that
     * use it stay false instead of throwing.
     */
    private fun FragmentActivity.shown(host: Fragment): Fragment? =
        (host.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment

    /** The podcasts tab in the main screen, once its news screen lists [titles]. */
    private fun podcastsTab(vararg titles: String): Pair<CustomContentActivity, NewsPodcastsFragment> {
        // setup() takes the activity through create, start, resume and visible before the bottom
        // navigation is used.
        val main = Robolectric.buildActivity(CustomContentActivity::class.java).setup().get()
        // Selecting the podcasts item puts a NewsPodcastsFragment into content_container. The next
        // wait captures that fragment.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_item_podcasts
        lateinit var tab: NewsPodcastsFragment
        // The fragment is assigned to tab only on the pass that finds it, and that pass is also
        // when the condition becomes true.
        idleUntil { (main.supportFragmentManager.findFragmentById(R.id.content_container) as? NewsPodcastsFragment)?.also { tab = it } != null }
        // The condition compares the whole title list in order, so an extra, missing or reordered
        // row keeps it false. It gets the longer limit of 30_000.
        idleUntil(30_000) { main.shown(tab)?.view?.findViewById<RecyclerView>(R.id.home_podcasts_recycler)?.titles() == titles.toList() }
        // Both are returned because shown() needs the tab as its host.
        return main to tab
    }

    @Test
    fun podcastsTabListsTheNewsItemsAndPodcastsAPodcastOpensItsEpisodesAndAnEpisodePlays() {
        // Two news items come first, then the two podcasts, so rows()[3] is the row titled The
        // Morning Ledger.
        val (main, tab) = podcastsTab("Inside the newsroom", "Rates hold steady", "Newsroom Weekly", "The Morning Ledger")
        val news = main.shown(tab)!!.requireView().findViewById<RecyclerView>(R.id.home_podcasts_recycler)
        news.rows()[3].performClick()
        lateinit var episodes: RecyclerView
        // episodes is reassigned on every pass. Each early return of false keeps the wait going
        // while the show screen or its list is not there yet.
        idleUntil {
            val show = main.shown(tab)?.view ?: return@idleUntil false
            episodes = show.findViewById(R.id.podcast_show_recycler) ?: return@idleUntil false
            // The first row is the show's header, which carries the podcast title and, in the next
            // test, the follow, notification and sort controls. The two episodes follow it.
            episodes.titles() == listOf("The Morning Ledger", "Rates hold steady", "Budget deadline")
        }
        // The third row is the episode Budget deadline.
        episodes.rows()[2].performClick()
        // The screens set instance when they connect, and the !! fails the test if none was set.
        val connection = PodcastServiceConnection.instance!!
        idleUntil { connection.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING }
        // The shown screen's R.id.title text changes to the episode title once playback starts.
        idleUntil { main.shown(tab)?.view?.findViewById<TextView>(R.id.title)?.text == "Budget deadline" }

        // The play/pause label follows the service's state. Each click below is checked against
        // both the state and the label, so a label change without a state change still fails.
        val toggle = main.shown(tab)!!.requireView().findViewById<Button>(R.id.button_play_pause_toggle)
        idleUntil { toggle.text == "Pause" }
        toggle.performClick()
        idleUntil { connection.playbackState.value?.state == PlaybackStateCompat.STATE_PAUSED && toggle.text == "Play" }
        toggle.performClick()
        idleUntil { connection.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING && toggle.text == "Pause" }
    }

    @Test
    fun podcastShowFollowsNotifiesReversesAndSearchesItsEpisodes() {
        val (main, tab) = podcastsTab("Inside the newsroom", "Rates hold steady", "Newsroom Weekly", "The Morning Ledger")
        // This is the adapter of the news screen's first view. It must have no observers once the
        // test returns to that screen.
        val newsList = (main.shown(tab) as NewsFragment).contentAdapter!!
        main.shown(tab)!!.requireView().findViewById<RecyclerView>(R.id.home_podcasts_recycler).rows()[3].performClick()
        // These are lambdas so each use reads the current view and rows, which are replaced when
        // the list rebinds.
        val show = { main.shown(tab)!!.requireView() }
        val list = { show().findViewById<RecyclerView>(R.id.podcast_show_recycler) }
        // Three titles means the header plus both episodes are bound.
        idleUntil { show().findViewById<RecyclerView>(R.id.podcast_show_recycler)?.titles()?.size == 3 }
        val dao = PodcastDatabase.getInstance(app).podcastDao()
        // Reads the first emission of observePodcasts inside io, which gives the followed podcasts
        // as they stand at that moment.
        val followed = { io { runBlocking { dao.observePodcasts().first() } } }

        // Following stores exactly one podcast, 1002, with notifications off. The header's button
        // then reads Following.
        list().rows()[0].findViewById<View>(R.id.follow_button).performClick()
        idleUntil { followed().map { it.id to it.notification } == listOf("1002" to false) }
        idleUntil { list().rows()[0].findViewById<TextView>(R.id.follow_button).text == "Following" }
        // The switch changes the stored notification flag from false to true.
        list().rows()[0].findViewById<View>(R.id.notification_switch).performClick()
        idleUntil { followed().map { it.notification } == listOf(true) }

        // Sorting reverses only the episodes, and the header stays first. The list goes from
        // Morning Ledger, Rates, Budget to Morning Ledger, Budget, Rates.
        list().rows()[0].findViewById<View>(R.id.sort_button).performClick()
        idleUntil { list().titles() == listOf("The Morning Ledger", "Budget deadline", "Rates hold steady") }

        val search = show().findViewById<SearchView>(R.id.search_view)
        // The false argument means the query is not submitted, so the list filters as the text
        // changes. The lowercase "budget" still keeps Budget deadline, next to the header.
        search.setQuery("budget", false)
        idleUntil { list().titles() == listOf("The Morning Ledger", "Budget deadline") }
        // The close button clears the query, which brings back all three rows.
        search.findViewById<View>(androidx.appcompat.R.id.search_close_btn).performClick()
        idleUntil { list().titles().size == 3 }

        // The same follow button now unfollows, which empties the table.
        list().rows()[0].findViewById<View>(R.id.follow_button).performClick()
        idleUntil { followed().isEmpty() }

        // The first back press pops the show screen and returns to the news list.
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { main.shown(tab)?.view?.findViewById<RecyclerView>(R.id.home_podcasts_recycler) != null }
        // The news screen's new view uses a fresh adapter, and the adapter captured earlier has
        // been released.
        assertFalse(newsList.hasObservers())
        assertFalse(main.isFinishing)
        // On the news list the back press is no longer taken by navigation, so it finishes the
        // activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /** The podcast section as its loading screen opens it with [extras]. */
    private fun section(extras: Intent.() -> Unit): com.garvolor.casts.lib.CustomContentActivity {
        // The extras lambda fills the intent that LoadingActivity starts with. The activity it
        // then starts is the podcast section under test.
        val loading = Robolectric.buildActivity(LoadingActivity::class.java, Intent(app, LoadingActivity::class.java).apply(extras)).setup().get()
        lateinit var started: Intent
        // nextStartedActivity removes the intent it returns, so it is captured here on the one
        // pass where it appears.
        idleUntil(30_000) { shadowOf(loading).nextStartedActivity?.also { started = it } != null }
        assertEquals(com.garvolor.casts.lib.CustomContentActivity::class.java.name, started.component!!.className)
        // The section is built from the started intent, so the extras that the loading activity
        // passed on reach it.
        return Robolectric.buildActivity(com.garvolor.casts.lib.CustomContentActivity::class.java, started).setup().get()
    }

    /**
     * Goes from the activity's primary navigation fragment (the nav host) to the host's own
     * primary fragment, which is the current destination.
     */
    private fun FragmentActivity.tab(): Fragment? =
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /**
     * Waits until the destination is of type F, has a view and has a first RecyclerView that
     * passes rows. The default accepts any recycler. The final cast holds because the condition
     * has just been met.
     */
    private inline fun <reified F : Fragment> FragmentActivity.await(crossinline rows: (RecyclerView) -> Boolean = { true }): F {
        idleUntil { (tab() as? F)?.view?.let { v -> v.firstRecyclerView()?.let(rows) } == true }
        return tab() as F
    }

    /**
     * Searches depth-first in child order: a child that is a RecyclerView wins before the search
     * goes deeper. The receiver itself is never matched, and leaf views give null.
     */
    private fun View.firstRecyclerView(): RecyclerView? = (this as? ViewGroup)?.let { group ->
        (0 until group.childCount).map { group.getChildAt(it) }.firstNotNullOfOrNull { it as? RecyclerView ?: it.firstRecyclerView() }
    }

    @Test
    fun loadingOpensTheSectionOnItsDestinationOrMediaIdAndTheTabsFollowTheCustomization() {
        // With destination 2 the section opens on the discover item, as the assertions below
        // check.
        val section = section { putExtra("EXTRAS_DESTINATION", 2) }
        val nav = section.findViewById<BottomNavigationView>(R.id.nav_view)
        // There are exactly three tabs, in the order home, discover and settings.
        assertEquals(listOf(R.id.podcast_navigation_home, R.id.podcast_navigation_discover, R.id.podcast_navigation_settings),
            (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId })
        assertEquals(R.id.podcast_navigation_discover, nav.selectedItemId)
        section.await<DiscoverFragment>()

        // Without a destination, a media id extra is carried into the section's intent unchanged,
        // and the section opens on home.
        val byMedia = section { putExtra("EXTRAS_MEDIA_ID", "1001") }
        assertEquals("1001", byMedia.intent.getStringExtra("EXTRAS_MEDIA_ID"))
        assertEquals(R.id.podcast_navigation_home, byMedia.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
    }

    @Test
    fun eachTabKeepsItsBackStackReselectingPopsItAndHomeListsTheUsersPodcastsAndOpensDiscover() {
        // The podcast is inserted before the section opens, so home lists it as the user's only
        // podcast.
        io { runBlocking { PodcastDatabase.getInstance(app).podcastDao().insertPodcast(PodcastEntity("1011", "Old Roads", "Mara Quinn", "https://feeds.podcasts.example/1011.xml", null, null)) } }
        val section = section { putExtra("EXTRAS_DESTINATION", 1) }
        val nav = section.findViewById<BottomNavigationView>(R.id.nav_view)
        val home = section.await<HomeFragment> { it.titles() == listOf("Old Roads") }
        // The discover button switches the bottom navigation selection, not only the screen.
        home.requireView().findViewById<View>(R.id.discover_button).performClick()
        idleUntil { nav.selectedItemId == R.id.podcast_navigation_discover }
        section.await<DiscoverFragment>().requireView().findViewById<View>(R.id.popular_view_all).performClick()
        // The popular list holds twelve podcasts. Its adapter is kept so it can be checked after
        // the view is recreated.
        val popular = section.await<PopularAllFragment> { it.titles().size == 12 }
        val firstList = popular.podcastAdapter!!
        // The second row opens a show screen whose first title is The Morning Ledger.
        popular.requireView().firstRecyclerView()!!.rows()[1].performClick()
        section.await<PodcastShowFragment> { it.titles().firstOrNull() == "The Morning Ledger" }
        // Back on the list, the ad adapter of its earlier view is released.
        section.onBackPressedDispatcher.onBackPressed()
        // This is a new view of the popular list, and it opens the same show again.
        section.await<PopularAllFragment> { it.titles().size == 12 }.requireView().firstRecyclerView()!!.rows()[1].performClick()
        assertFalse(firstList.hasObservers())
        section.await<PodcastShowFragment> { it.titles().firstOrNull() == "The Morning Ledger" }

        // Going to home and back to discover restores discover's own back stack, so the show
        // screen is still on top.
        nav.findViewById<View>(R.id.podcast_navigation_home).performClick()
        section.await<HomeFragment>()
        nav.findViewById<View>(R.id.podcast_navigation_discover).performClick()
        section.await<PodcastShowFragment>()
        // Reselecting the current tab pops its stack back to the DiscoverFragment start screen,
        // which ends up resumed.
        nav.findViewById<View>(R.id.podcast_navigation_discover).performClick()
        assertTrue(section.await<DiscoverFragment>().isResumed)
    }

    @Test
    fun discoverOpensAGenreAndASearchThatListTheDirectorysPodcastsAndOpenOne() {
        val section = section { putExtra("EXTRAS_DESTINATION", 2) }
        // The lambda waits for the Technology genre row on every call, because the view changes
        // after each navigation.
        val discover = { section.await<DiscoverFragment> { "Technology" in it.titles() }.requireView() }
        // The row is tapped twice in a row. The next wait only needs a genre screen on top with
        // the two technology podcasts.
        discover().firstRecyclerView()!!.rows().single { it.findViewById<TextView>(R.id.title).text == "Technology" }.run { performClick(); performClick() }
        val genre = section.await<PodcastGenreFragment> { it.titles() == listOf("Tech Current", "Code and Coffee") }
        genre.requireView().firstRecyclerView()!!.rows()[0].performClick()
        section.await<PodcastShowFragment> { it.titles().firstOrNull() == "Tech Current" }

        // Reselecting discover pops it back from the show screen to the discover screen.
        section.findViewById<View>(R.id.podcast_navigation_discover).performClick()
        // The query has a leading space and is submitted twice. The search screen shows it
        // trimmed, as the next assertion checks.
        discover().findViewById<SearchView>(R.id.discover_search).run { setQuery(" cold files", true); setQuery(" cold files", true) }
        val search = section.await<SearchFragment> { it.titles() == listOf("Cold Files") }
        val query = search.requireView().findViewById<SearchView>(R.id.search_view)
        assertEquals("cold files", query.query.toString())
        query.setQuery("knitting", true)
        // An item count of 0 shows that the adapter is empty. Empty titles alone could also mean
        // the rows were not laid out yet.
        section.await<SearchFragment> { it.adapter?.itemCount == 0 }
        query.setQuery("technology", true)
        val technology = listOf("Tech Current", "Code and Coffee")
        // The second result is Code and Coffee, and its show screen has that title first.
        section.await<SearchFragment> { it.titles() == technology }.requireView().firstRecyclerView()!!.rows()[1].performClick()
        section.await<PodcastShowFragment> { it.titles().firstOrNull() == "Code and Coffee" }
        // Back from the show returns to the search screen with the same results.
        section.onBackPressedDispatcher.onBackPressed()
        section.await<SearchFragment> { it.titles() == technology }
    }

    @Test
    fun aScreenLeftBeforeTheAdSdkIsReadyClosesWithoutACrash() {
        // Connects through the binder registered in @Before and sets instance, which the screens
        // read.
        val connection = PodcastServiceConnection(app, ComponentName(app, PodcastService::class.java)).also { PodcastServiceConnection.instance = it }
        idleUntil { connection.isConnected.value == true }
        // This is the podcast handed to the show screen as its selectedPodcast argument.
        val podcast = MediaItemData("1002", "The Morning Ledger", null, null, 0, null, true, 0)
        // Each screen is paired with the arguments it reads, and null leaves them unset. The
        // filter keeps a screen only if idling the main looper after its host was destroyed
        // throws.
        val crashed = listOf(HomeFragment() to bundleOf(), SearchFragment() to bundleOf("query" to "news"), PopularAllFragment() to null,
            PodcastGenreFragment() to bundleOf("selectedGenre" to "News"), NewsFragment() to null, PodcastShowFragment() to bundleOf("selectedPodcast" to podcast)
        ).filter { (screen, args) ->
            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
            // commitNow attaches the screen at once. The host is then destroyed before any queued
            // work runs, and that work runs in the idle() call below.
            host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen.apply { arguments = args }).commitNow()
            host.destroy()
            runCatching { shadowOf(Looper.getMainLooper()).idle() }.isFailure
        }
        // The names of any screens that crashed are compared with an empty list, so a failure
        // names them.
        assertEquals(emptyList<Any>(), crashed.map { it.first.javaClass.simpleName })
    }

    @Test
    fun settingsOpenTheWebPagesShareRateFeedbackAndTheLicences() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingsFragment()).commitNow()
        // The preference fragment is the only child of the only fragment that SettingsFragment
        // adds.
        val settings = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() as SettingsPreferenceFragment
        fun pref(key: String) = settings.findPreference<Preference>(key)!!
        // nextStartedActivity removes the intent it returns, so each call returns the intent
        // started by that one click.
        fun clicked(key: String): Intent = pref(key).performClick().let { shadowOf(activity).nextStartedActivity }

        clicked("pref_faq").run {
            assertEquals(FaqActivity::class.java.name, component!!.className)
            // The FAQ page receives its title and the faq_url resource as extras.
            assertEquals(listOf("FAQ", app.getString(R.string.faq_url)), listOf(getStringExtra("title"), getStringExtra("url")))
        }
        assertEquals(app.getString(R.string.tos_url), clicked("pref_tos_pp").also {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className) }.getStringExtra("url"))
        // The share click starts an intent that wraps the real share intent under EXTRA_INTENT, as
        // a chooser does.
        val shared = clicked("pref_share_app").getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The share text is share_template filled with the app name and the package name.
        assertEquals(app.getString(R.string.share_template, app.getString(R.string.app_name), app.packageName), shared.getStringExtra(Intent.EXTRA_TEXT))
        // The last recorded app_shared event must name main_settings as its source.
        assertEquals("main_settings", FirebaseAnalytics.getInstance(app).events.last { it.first == "app_shared" }.second!!.getString("from"))

        // The rate preference is enabled only after the screen is ready. After a click it is
        // disabled.
        idleUntil { pref("pref_rate_app").isEnabled }
        pref("pref_rate_app").performClick()
        assertFalse(pref("pref_rate_app").isEnabled)

        pref("pref_feedback").performClick()
        idleUntil { settings.childFragmentManager.findFragmentByTag("feedback_input") != null }
        val dialog = (settings.childFragmentManager.findFragmentByTag("feedback_input") as FeedbackInputDialogFragment).requireDialog() as AlertDialog
        val ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // OK stays disabled until the body has text, and typing text enables it.
        assertFalse(ok.isEnabled)
        dialog.findViewById<EditText>(R.id.input_body)!!.setText("More history podcasts")
        assertTrue(ok.isEnabled)
        ok.performClick()
        // The feedback is sent as an ACTION_SEND intent to the feedback address. Its text ends
        // with the body the user typed.
        shadowOf(activity).nextStartedActivity.run {
            assertEquals(Intent.ACTION_SEND, action)
            assertEquals(listOf(app.getString(R.string.feedback_email)), getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
            assertTrue(getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("More history podcasts"))
        }

        // The version preference is titled with the version, and clicking it opens the open-source
        // licences list.
        assertEquals("Version 1.0", pref("pref_app_version").title)
        assertEquals(OssLicensesMenuActivity::class.java.name, clicked("pref_app_version").component!!.className)
    }
}
