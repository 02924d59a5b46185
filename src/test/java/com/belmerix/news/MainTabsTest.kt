/*
 * Drives the main screen under Robolectric through its bottom navigation and checks what each tab
 * shows. It covers the home and video tab bars, the video list and its taps, the games categories,
 * the My News page, and the backup and restore of saved sources. Each test builds a fresh screen
 * with main() and switches tabs with select(), which waits through idleUntil until the chosen
 * fragment has a view. List rows are read through rows(), which forces a layout pass first,
 * because these lists otherwise have no laid-out children to inspect.
 */
package com.belmerix.news

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.news.breaking.R
import com.belmerix.launcher3.games.Game
import com.belmerix.launcher3.games.GameStartActivity
import com.belmerix.launcher3.games.GamesCategoryActivity
import com.belmerix.launcher3.games.GamesDatabase
import com.belmerix.launcher3.http.ServerOverrideInterceptor
import com.belmerix.launcher3.util.FeedEntryUtils
import com.belmerix.news.lib.activity.CustomContentActivity
import com.belmerix.news.lib.activity.FeedArticleActivity
import com.belmerix.news.lib.activity.LiveNewsActivity
import com.belmerix.news.lib.fragment.FeedContainerPagerFragment
import com.belmerix.news.lib.fragment.GameCategoriesFragment
import com.belmerix.news.lib.fragment.LiveNewsFragment
import com.belmerix.news.lib.fragment.LiveNewsPagerFragment
import com.belmerix.news.lib.fragment.MyNewsFragment
import com.belmerix.news.lib.model.FeedEntry
import com.belmerix.news.lib.model.RssFeed
import com.belmerix.news.lib.model.UserRssFeed
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class MainTabsTest : AppTest() {
    /**
     * Builds the main screen from its own createIntent and runs setup(), so it is created,
     * started, resumed and visible before a test touches it; each call gives a new instance.
     */
    private fun main() = Robolectric.buildActivity(CustomContentActivity::class.java, CustomContentActivity.createIntent(app)).setup().get()

    /** Selects the bottom item [id] and waits for its tab's view. */
    private inline fun <reified F : Fragment> CustomContentActivity.select(id: Int): F {
        // Setting selectedItemId fires the bottom bar's selection handling, which swaps the
        // fragment in content_container.
        findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = id
        // The swap is not immediate, so the wait must cover both the new fragment's type and its
        // view; reading the container at once could return the previous tab's fragment.
        idleUntil { (supportFragmentManager.findFragmentById(R.id.content_container) as? F)?.view != null }
        return supportFragmentManager.findFragmentById(R.id.content_container) as F
    }

    /**
     * Layout does not run by itself here, so this forces a pass before the attached rows are read.
     */
    private fun RecyclerView.rows(): List<View> {
        // measure(0, 0) passes unspecified specs, and the 1080 by 20000 box is tall enough that
        // every row of the lists in these tests is laid out; rows beyond it would not be among the
        // children.
        measure(0, 0); layout(0, 0, 1080, 20000)
        // Children come back in layout order, so index 0 is the top row.
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Gives the tab titles only while the tab bar is visible, so an empty list means either a
     * hidden bar or a bar with no tabs; the !! holds because every index is below tabCount.
     */
    private fun CustomContentActivity.tabs() = findViewById<TabLayout>(R.id.tab_layout).let { bar ->
        if (bar.visibility != View.VISIBLE) emptyList() else (0 until bar.tabCount).map { bar.getTabAt(it)!!.text.toString() }
    }

    /**
     * Opens the video tab and waits until its pager has a LiveNewsFragment with a view whose list
     * holds at least one item, then returns that list.
     */
    private fun CustomContentActivity.liveNewsPage(): RecyclerView {
        val pager = select<LiveNewsPagerFragment>(R.id.nav_item_videos)
        // lateinit lets the wait's lambda hand the list out; it is assigned on every pass that
        // finds a page, so the returned list is the one seen when the wait ended.
        lateinit var list: RecyclerView
        idleUntil {
            // Pages live in the pager's child fragment manager; until one has a view, the lambda
            // returns false and the wait keeps polling.
            val page = pager.childFragmentManager.fragments.firstOrNull { it is LiveNewsFragment && it.view != null } ?: return@idleUntil false
            list = page.requireView().findViewById(R.id.recycler_view)
            (list.adapter?.itemCount ?: 0) > 0
        }
        return list
    }

    @Test
    fun eachBottomItemShowsItsTabAndTheTabBarBelongsToTheSelectedOne() {
        val main = main()
        // Home opens with the Top Stories tab; the video tab replaces the bar with one tab per
        // playlist; games and following hide it; going home brings Top Stories back to the first
        // place.
        idleUntil { "Top Stories" in main.tabs() }
        main.select<LiveNewsPagerFragment>(R.id.nav_item_videos)
        // The comparison is exact, so the home tabs must be gone and only the three playlist names
        // remain, in order.
        idleUntil { main.tabs() == listOf("World Live", "Tech Today", "Sports Desk") }
        main.select<GameCategoriesFragment>(R.id.nav_item_games)
        // Empty here means the bar is hidden, as tabs() reports it.
        assertEquals(emptyList<String>(), main.tabs())
        main.select<MyNewsFragment>(R.id.nav_item_following)
        assertEquals(emptyList<String>(), main.tabs())
        main.select<FeedContainerPagerFragment>(R.id.nav_item_home)
        idleUntil { main.tabs().firstOrNull() == "Top Stories" }
        // The podcasts item of the bottom bar is still visible after the round trip through every
        // tab.
        assertEquals(true, main.findViewById<BottomNavigationView>(R.id.bottom_nav).menu.findItem(R.id.nav_item_podcasts).isVisible)
    }

    @Test
    fun theVideosTabListsEachPlaylistsVideosAndATapOpensTheVideoOrSaysNothingCan() {
        val main = main()
        val list = main.liveNewsPage()
        // The first page lists its three videos in the order compared below; row 1's channel label
        // is checked on its own.
        val rows = list.rows()
        assertEquals(listOf("Morning briefing: the day's top stories", "Markets open higher after rate decision", "Storm season outlook from the weather desk"),
            rows.map { it.text(R.id.video_title) })
        assertEquals("World Wire Business", rows[1].text(R.id.video_channel))
        // Thumbnails are fetched over the network, and the wait ends once server has logged the
        // request for one of them.
        idleUntil { "i.ytimg.com/vi/wl7Hq2xNa01/hqdefault.jpg" in server.requests }

        // With no activity registered for web links yet, the tap can start nothing and shows the
        // not-found toast instead.
        rows[0].performClick()
        assertEquals(app.getString(R.string.toast_activity_not_found), ShadowToast.getTextOfLatestToast())
        val youtube = ComponentName("com.google.android.youtube", "com.google.android.youtube.WatchActivity")
        // Registering an activity that accepts ACTION_VIEW on https links is what lets the next
        // tap leave the app.
        shadowOf(app.packageManager).addActivityIfNotPresent(youtube)
        shadowOf(app.packageManager).addIntentFilterForActivity(youtube, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("https") })
        rows[1].performClick()
        // The started intent carries the watch page of the tapped row's video as its data.
        assertEquals("https://www.youtube.com/watch?v=wl7Hq2xNa02", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun aFailedLiveNewsAnswerShowsTheEmptyView() {
        // the app's server is a port on this device that nothing listens on
        val closed = java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        // Pointing the API server preference at that port makes the live news request fail with a
        // refused connection.
        FeedEntryUtils.getPrefs(app).putString(ServerOverrideInterceptor.PREF_API_SERVER, "http://127.0.0.1:$closed")
        val pager = main().select<LiveNewsPagerFragment>(R.id.nav_item_videos)
        // The failure ends in the empty text, and the spinner is hidden as well, so the loading
        // state does not linger.
        idleUntil { pager.requireView().findViewById<View>(R.id.empty_text).visibility == View.VISIBLE }
        assertEquals(View.GONE, pager.requireView().findViewById<View>(R.id.progress_bar).visibility)
    }

    @Test
    fun liveNewsActivityShowsEveryPlaylistsVideos() {
        // Built with a plain intent rather than from the main screen; this screen shows the videos
        // of every playlist in one list, six in all.
        val live = Robolectric.buildActivity(LiveNewsActivity::class.java, Intent(app, LiveNewsActivity::class.java)).setup().get()
        val list = live.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { list.adapter?.itemCount == 6 }
        // Once the six items are in, the empty text stays hidden.
        assertEquals(View.GONE, live.findViewById<View>(R.id.empty_text).visibility)
        assertEquals("Highlights from last night's final", list.rows().last().text(R.id.video_title))
    }

    @Test
    fun theGamesTabListsTheCategoriesWhichOpenTheirGamesAndAGameOpensItsPage() {
        val main = main()
        val games = main.select<GameCategoriesFragment>(R.id.nav_item_games)
        val list = games.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Categories arrive after the fragment's view, so the wait polls until at least three rows
        // exist before they are read.
        idleUntil { (list.adapter?.itemCount ?: 0) >= 3 }
        val rows = list.rows()
        assertEquals(listOf("Cards", "Puzzle", "Racing"), rows.map { it.text(R.id.title) })
        // The games table holds six rows across the three categories; the query runs inside io,
        // and use closes the cursor.
        assertEquals(6, io { GamesDatabase.getDatabase(app).query("SELECT * FROM games", null).use { it.count } })

        // Tapping the title in row 1, Puzzle, starts the category screen with the category name
        // and that category's games as extras.
        rows[1].findViewById<View>(R.id.title).performClick()
        val category = shadowOf(main).nextStartedActivity
        assertEquals("Puzzle", category.getStringExtra("game_category"))
        // The games extra is a serialized List<Game>, hence the unchecked cast and the deprecated
        // getSerializableExtra.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        assertEquals(listOf("Word Ladder", "Daily Sudoku", "Tile Match"), (category.getSerializableExtra("games") as List<Game>).map { it.name })

        // The category screen is built from the very intent the tap started; the first child of
        // its content root is the list, and tapping its row 2 starts the game page for tile-match.
        val categoryScreen = Robolectric.buildActivity(GamesCategoryActivity::class.java, category).setup().get()
        (categoryScreen.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0).let { it as RecyclerView }
            .rows()[2].performClick()
        val start = shadowOf(categoryScreen).nextStartedActivity
        assertEquals("tile-match", (start.getSerializableExtra("game_item") as Game).id)

        // a game tap goes through the screen's interstitial step, which runs the start when it is done
        rows[2].findViewById<RecyclerView>(R.id.recycler_view).rows()[0].performClick()
        // The interstitial runs after the tap returns, so the wait polls for the start instead of
        // reading it at once; rows[2] is Racing, and its first game is the one loaded below.
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val fromTab = shadowOf(main).nextStartedActivity
        assertEquals(GameStartActivity::class.java.name, fromTab.component!!.className)
        val game = Robolectric.buildActivity(GameStartActivity::class.java, fromTab).setup().get()
        // The game page's content root holds a WebView, and its shadow gives the URL it was last
        // asked to load.
        val page = shadowOf(game.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) } as android.webkit.WebView).lastLoadedUrl
        // The loaded URL starts with the server's address, followed by the game's host and play
        // path.
        assertEquals("${server.url}/games.feedhub.example/play/street-racer", page)
    }

    @Test
    fun myNewsListsSavedSourcesAndSeenArticlesWhichOpenAgainUntilTheHistoryIsCleared() {
        val source = UserRssFeed(0, "Science", "https://feeds.sciencenotes.example/rss/all.xml", null)
        // A saved source goes in before the screen opens, so the sources row has one item when the
        // page first loads.
        io { app.mRssFeedDao.insertFeeds(listOf(source)) }
        val entry = FeedEntry(link = "https://feeds.sciencenotes.example/a.html", title = "Telescope spots water", source = "Science Notes")
        // Setting up the article screen once for this entry is what puts it among the seen
        // articles on My News.
        Robolectric.buildActivity(FeedArticleActivity::class.java, FeedArticleActivity.createIntent(app, entry)).setup()
        val main = main()
        val myNews = main.select<MyNewsFragment>(R.id.nav_item_following)
        val list = myNews.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The wait ends once the seen article's title is among the laid-out rows.
        idleUntil { list.rows().any { it.findViewById<TextView>(R.id.title)?.text == "Telescope spots water" } }
        // Rows used below: row 1 holds the nested list of sources, row 2 is the history toolbar
        // with the clear action, and row 3 is the seen article.
        val rows = list.rows()
        assertEquals(1, rows[1].findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.empty_text).visibility)

        // Tapping the seen article opens the article screen again, with the same entry as its
        // extra.
        rows[3].performClick()
        val again = shadowOf(main).nextStartedActivity.getParcelableExtra<FeedEntry>(FeedArticleActivity.EXTRA_FEED_ENTRY)!!
        assertEquals(entry.link, again.link)

        (rows[2] as Toolbar).menu.performIdentifierAction(R.id.item_clear_history, 0)
        // Clearing asks first; the positive button of the latest dialog confirms it, and only then
        // is the history emptied.
        ShadowDialog.getLatestDialog().let { it as androidx.appcompat.app.AlertDialog }.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // After clearing, the last row is a TextView with the no-seen-articles text in place of
        // the article rows.
        idleUntil { list.rows().lastOrNull()?.let { it is TextView && it.text == app.getString(R.string.no_seen_articles) } == true }
    }

    @Test
    fun theSavedSourcesBackUpAndRestoreForASignedInUserAndNotForASignedOutOne() {
        val feeds = app.mRssFeedDao
        // The source carries an icon, so the restore can be checked to bring back more than the
        // name.
        io { feeds.insertFeeds(listOf(UserRssFeed(0, "Science", "https://feeds.sciencenotes.example/rss/all.xml", "https://icons.example/s.png"))) }
        val main = main()
        val myNews = main.select<MyNewsFragment>(R.id.nav_item_following)
        val list = myNews.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Row 0 is read again on each use, because the list can rebind and replace its child views
        // between actions.
        val header = { list.rows()[0] as Toolbar }
        // Reads the user's followed_feeds documents from Firestore, blocking on the task through
        // await inside runBlocking on the io thread.
        fun remote(uid: String) = io { kotlinx.coroutines.runBlocking {
            FirebaseFirestore.getInstance().collection("users").document(uid).collection("followed_feeds").get().await().documents } }

        // Signed out, backup and restore still end with their completion toasts, and the local
        // list keeps its single source.
        header().menu.performIdentifierAction(R.id.item_backup_feeds, 0)
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.backup_complete) }
        header().menu.performIdentifierAction(R.id.item_restore_feeds, 0)
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.restore_complete) }
        assertEquals("Science", io { feeds.getFeedsByType(RssFeed.TYPE_USER) }.single().name)

        // Creating the account signs the user in, so the next backup writes under this uid; the
        // task's result is read at once.
        val user = FirebaseAuth.getInstance().createUserWithEmailAndPassword("reader@mail.example", "secret123").result.user
        // Resetting the toasts keeps the earlier completion toast from ending the next wait
        // immediately.
        ShadowToast.reset()
        header().menu.performIdentifierAction(R.id.item_backup_feeds, 0)
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.backup_complete) }
        // single() also checks that the backup wrote exactly one document for the one source.
        val saved = remote(user.uid).single()
        assertEquals("https://feeds.sciencenotes.example/rss/all.xml", saved.getString("url"))

        // Emptying the local user feeds first means whatever is found after the restore came from
        // the remote copy.
        io { feeds.clearByType(RssFeed.TYPE_USER) }
        ShadowToast.reset()
        header().menu.performIdentifierAction(R.id.item_restore_feeds, 0)
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.restore_complete) }
        val restored = io { feeds.getFeedsByType(RssFeed.TYPE_USER) }.single()
        assertEquals("Science", restored.name)
        assertEquals("https://icons.example/s.png", restored.icon)
        // The sources row of the open list also updates to show the restored source.
        idleUntil { list.rows()[1].findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 1 }
    }
}
