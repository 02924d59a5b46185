/*
 * Runs Robolectric tests on the main feed screen and the screens it leads to. These cover tabs and
 * refresh, the empty view, the article view with related entries, reader mode and its search bar,
 * meta-refresh handling in ArticleParser, the article menu, single-feed and search lists, and
 * sharing. Helpers open activities through setup and wait for a feed's page fragment to finish
 * loading. They also force RecyclerView layout so rows exist, and find the seeded Top Stories
 * feed. Entries come from the shared mock server and are checked against the DAOs. Clicks are
 * verified through the intents that shadowOf records and through events logged to
 * FirebaseAnalytics.
 */
package com.belmerix.news

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.news.article.ArticleParser
import com.app.news.breaking.R
import com.belmerix.news.lib.activity.CustomContentActivity
import com.belmerix.news.lib.activity.FeedArticleActivity
import com.belmerix.news.lib.activity.FeedArticleViewModel
import com.belmerix.news.lib.activity.ReaderModeActivity
import com.belmerix.news.lib.activity.SearchMode
import com.belmerix.news.lib.activity.SearchRssFeedActivity
import com.belmerix.news.lib.activity.ShareArticleDialogActivity
import com.belmerix.news.lib.activity.SingleRssFeedActivity
import com.belmerix.news.lib.fragment.FeedContainerFragment
import com.belmerix.news.lib.data.RssFeedDatabase
import com.belmerix.news.lib.model.FeedEntry
import com.belmerix.news.lib.model.RssFeed
import com.belmerix.news.lib.view.FeedMenuBottomSheet
import com.belmerix.news.lib.view.ReaderModeResultView
import com.belmerix.news.lib.view.SearchBar
import com.google.android.material.chip.ChipGroup
import com.google.firebase.analytics.FirebaseAnalytics
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class MainScreenTest : AppTest() {
    /**
     * Getters, so each access goes through the current app instance's DAOs.
     */
    private val feeds get() = app.mRssFeedDao
    private val entries get() = app.mFeedEntryDao
    private val sources get() = RssFeedDatabase.getDatabase(app).newsSourceDao()

    /**
     * setup drives the activity through create, start and resume to a visible state. The intent
     * defaults to one aimed at cls with no extras.
     */
    private fun <A : AppCompatActivity> open(cls: Class<A>, intent: Intent = Intent(app, cls)): A =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The page of the feed's tab, once its list shows what the feed holds. */
    private fun CustomContentActivity.page(feed: RssFeed): FeedContainerFragment {
        lateinit var page: FeedContainerFragment
        // The lambda returns false until the pager fragment and the page tagged "f" plus the feed
        // id both exist. It becomes true once that page's progress bar is GONE and its adapter
        // count is not zero.
        idleUntil {
            val pager = supportFragmentManager.fragments.firstOrNull() ?: return@idleUntil false
            page = pager.childFragmentManager.findFragmentByTag("f${feed.id}") as? FeedContainerFragment ?: return@idleUntil false
            page.view?.findViewById<View>(R.id.progress_bar)?.visibility == View.GONE && page.list().adapter?.itemCount != 0
        }
        return page
    }

    /**
     * requireView throws if the page has no view yet, so callers use this only after page has
     * finished waiting.
     */
    private fun FeedContainerFragment.list() = requireView().findViewById<RecyclerView>(R.id.recycler_view)

    /** The first article's row (the front page may show the weather above it). */
    private fun FeedContainerFragment.firstArticle() = list().run { titles(); (0 until childCount).map { getChildAt(it) }.first { it.findViewById<View>(R.id.menu) != null } }

    /**
     * The 20000 px height binds many rows at once. Rows with no title view, such as headers
     * without one, are dropped by mapNotNull.
     */
    private fun RecyclerView.titles(): List<String> {
        measure(0, 0); layout(0, 0, 1080, 20000)
        return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() }
    }

    /**
     * Default feeds are seeded asynchronously, so this waits for at least one before picking the
     * feed named "Top Stories"; first throws if it is missing.
     */
    private fun topStories(): RssFeed {
        idleUntil { io { feeds.countByType(RssFeed.TYPE_DEFAULT) } > 0 }
        return io { feeds.getAllFeeds() }.first { it.name == "Top Stories" }
    }

    @Test
    fun mainScreenShowsTheFeedsAsTabsNewestFirstAndSwipeRefreshesTheShownOne() {
        val main = open(CustomContentActivity::class.java, CustomContentActivity.createIntent(app))
        val top = topStories()
        val page = main.page(top)
        val tabs = main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        assertEquals("Top Stories", tabs.getTabAt(0)!!.text)
        val stored = io { entries.getLatestByFeedId(top.id) }
        // Four entries are stored, and the list must show their titles ordered by publishDate,
        // newest first.
        assertEquals(4, stored.size)
        assertEquals(stored.sortedByDescending { it.publishDate }.map { it.title }, page.list().titles())
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.empty_layout).visibility)

        server.requests.clear()
        val refresh = page.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // setRefreshing does not call the listener, so the private mListener is read by reflection
        // and onRefresh is called directly, as a swipe would do. The wait then needs a new request
        // for top.xml and the spinner stopped.
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh).let { (it as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        idleUntil { "feeds.worldwire.example/rss/top.xml" in server.requests && !refresh.isRefreshing }
    }

    @Test
    fun aFeedThatCannotBeLoadedShowsTheEmptyView() {
        // This user feed's URL is not served by the mock server, so loading it fails and its page
        // should show the empty layout.
        val missing = RssFeed(name = "Gone", url = "https://feeds.worldwire.example/rss/gone.xml", type = RssFeed.TYPE_USER)
        missing.id = io { feeds.insertFeeds(listOf(missing)) }.single()
        val main = open(CustomContentActivity::class.java)
        idleUntil {
            val pager = main.supportFragmentManager.fragments.firstOrNull()
            val page = pager?.childFragmentManager?.findFragmentByTag("f${missing.id}")
            // The pager is stepped forward until the missing feed's page has been created.
            if (page == null) main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).run { setCurrentItem(currentItem + 1, false) }
            page?.view?.findViewById<View>(R.id.empty_layout)?.visibility == View.VISIBLE
        }
    }

    @Test
    fun anEntryOpensItsArticleWithTheRelatedOnesAndTheirOwnArticles() {
        val main = open(CustomContentActivity::class.java)
        val page = main.page(topStories())
        val row = page.firstArticle()
        row.performClick()
        val intent = shadowOf(main).nextStartedActivity
        // The clicked row's entry travels as a Parcelable extra, and its title must match the
        // row's.
        val entry = intent.getParcelableExtra<FeedEntry>(FeedArticleActivity.EXTRA_FEED_ENTRY)!!
        assertEquals(row.findViewById<TextView>(R.id.title).text, entry.title)
        val article = open(FeedArticleActivity::class.java, intent)
        // Opening the article marks its entry read in the database; the entry is found again by
        // link.
        idleUntil { io { entries.getLatestByFeedId(entry.feedId) }.first { it.link == entry.link }.isRead }
        val web = article.findViewById<View>(R.id.web_view) as android.webkit.WebView
        assertEquals(entry.link, shadowOf(web).lastLoadedUrl)
        // The entry link points at the mock server, so the web view's load stays local.
        assertTrue(entry.link!!.startsWith(server.url))
        val related = article.findViewById<View>(R.id.article_view).findViewById<RecyclerView>(R.id.recycler_view)
        // More than one item is needed because item 0 is the related-articles header, as the
        // titles check shows. The related list comes from a request to the feedhub search
        // endpoint.
        idleUntil { (related.adapter?.itemCount ?: 0) > 1 }
        assertTrue(server.requests.any { it.startsWith("api.feedhub.example/v1/news/search?") })
        assertEquals(app.getString(R.string.section_title_related_articles), related.titles().first())

        article.findViewById<View>(R.id.read_more_button).performClick()
        assertEquals(View.GONE, article.findViewById<View>(R.id.read_more_button).visibility)
        // Child 1 is the first related entry after the header. Clicking it opens another
        // FeedArticleActivity carrying that entry.
        related.getChildAt(1).performClick()
        val next = shadowOf(article).nextStartedActivity
        assertEquals(FeedArticleActivity::class.java.name, next.component!!.className)
        assertEquals(related.titles()[1], next.getParcelableExtra<FeedEntry>(FeedArticleActivity.EXTRA_FEED_ENTRY)!!.title)
    }

    @Test
    fun readerModeShowsTheParsedArticleAndItsSearchBarSearchesTheNewsOrTheWeb() {
        val main = open(CustomContentActivity::class.java)
        val top = topStories()
        main.page(top)
        val entry = io { entries.getLatestByFeedId(top.id) }.first()
        val article = open(FeedArticleActivity::class.java, FeedArticleActivity.createIntent(app, entry))
        // The menu item is retried inside the wait until it is handled and an activity start is
        // recorded. That start is then opened as the reader.
        idleUntil { article.onOptionsItemSelected(RoboMenuItem(R.id.item_reader_mode)) && shadowOf(article).peekNextStartedActivity() != null }
        val reader = open(ReaderModeActivity::class.java, shadowOf(article).nextStartedActivity)

        // The parsed view must carry the entry's title and author, the source "World Wire", and
        // the first 30 characters of its clean description.
        val result = reader.findViewById<ReaderModeResultView>(R.id.result_view)
        assertEquals(entry.title, result.titleView.text.toString())
        assertEquals(entry.author, result.authorView.text.toString())
        assertEquals("World Wire", result.sourceView.text.toString())
        assertTrue(entry.descriptionClean!!.take(30) in result.bodyView.text.toString())

        val bar = reader.findViewById<SearchBar>(R.id.search_bar)
        // In news mode an IME search starts SearchRssFeedActivity with a feed whose URL contains
        // q=moon.
        bar.findViewById<TextView>(R.id.search_src_text).apply { text = "moon"; onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) }
        val news = shadowOf(reader).nextStartedActivity
        assertEquals(SearchRssFeedActivity::class.java.name, news.component!!.className)
        assertTrue("q=moon" in news.getParcelableExtra<RssFeed>("feed")!!.url!!)

        // Tapping the mode switch selects WEB. The field still holds "moon", so the second search
        // fires an ACTION_VIEW intent whose q parameter is "moon".
        bar.findViewById<View>(R.id.search_mode).performClick()
        assertEquals(SearchMode.WEB, bar.mode)
        bar.findViewById<TextView>(R.id.search_src_text).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        val web = shadowOf(reader).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("moon", web.data!!.getQueryParameter("q"))

        // an entry without a link ends its reader-mode load with no result
        val noLink = open(FeedArticleActivity::class.java, FeedArticleActivity.createIntent(app, FeedEntry(title = "No link")))
        var loaded = false
        // The flag is set on any emission of readerModeResult, so the wait proves the load ends
        // rather than hangs.
        ViewModelProvider(noLink)[FeedArticleViewModel::class.java].readerModeResult.observe(noLink) { loaded = true }
        idleUntil { loaded }
    }

    @Test
    fun readerModeFollowsAPageRefreshToItsTargetButNotBackToItself() {
        val story = server.items.first()
        val target = story.link.replace("https://", "${server.url}/") + "?id=7&from=home"
        // a lowercase refresh after another meta tag; /home refreshes itself, as home pages do
        val pages = MockWebServer().apply { dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setHeader("Content-Type", "text/html").setBody(
                "<html><head><meta name=\"viewport\" content=\"width=device-width\"><meta http-equiv=\"refresh\" content=\"60; url=" +
                    (if (request.path == "/home") url("/home") else target) + "\"></head><body>${request.path}</body></html>")
        } }
        pages.start()
        // Fetching /moved follows the refresh to the target. The parsed title is the story's, and
        // the shared server records the target path without its server.url prefix.
        assertEquals(story.title, ArticleParser().fetchDocument(pages.url("/moved")).title())
        assertTrue(target.removePrefix("${server.url}/") in server.requests)
        // A page that refreshes to itself is not followed, so the parsed body is the /home page's
        // own text.
        assertEquals("/home", ArticleParser().fetchDocument(pages.url("/home")).body().text())
    }

    @Test
    fun theArticleMenuOpensTheSourceBlocksItUntilUndoAndReportsTheArticle() {
        val main = open(CustomContentActivity::class.java)
        val page = main.page(topStories())
        // Each call clicks the first article's menu icon and waits until the sheet tagged
        // feed_menu_dialog has a view. Every call therefore returns a freshly shown sheet.
        fun menu(): FeedMenuBottomSheet {
            page.firstArticle().findViewById<View>(R.id.menu).performClick()
            idleUntil { main.supportFragmentManager.findFragmentByTag("feed_menu_dialog")?.view != null }
            return main.supportFragmentManager.findFragmentByTag("feed_menu_dialog") as FeedMenuBottomSheet
        }

        var sheet = menu()
        val entry = sheet.entry!!
        // Open in browser starts a chooser whose wrapped intent's data is the entry's sourceUrl.
        sheet.requireView().findViewById<View>(R.id.open_in_browser).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(entry.sourceUrl, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)

        // Blocking sets the source's blocked flag and removes the article from the list. The
        // snackbar's action then undoes both, which is checked by the second wait.
        menu().requireView().findViewById<View>(R.id.block_source).performClick()
        idleUntil { io { sources.findByName(entry.source!!) }?.blocked == true && page.list().titles().none { it == entry.title } }
        val snackbar = main.findViewById<View>(com.google.android.material.R.id.snackbar_action)
        snackbar.performClick()
        idleUntil { io { sources.findByName(entry.source!!) }?.blocked == false && entry.title in page.list().titles() }

        sheet = menu()
        // Reporting with the clickbait chip logs report_article with reason "Clickbait" and the
        // entry's link as url.
        sheet.requireView().findViewById<View>(R.id.report_article).performClick()
        sheet.requireView().findViewById<ChipGroup>(R.id.chip_group).check(R.id.chip_choice_clickbait)
        sheet.requireView().findViewById<View>(R.id.button_ok).performClick()
        val report = FirebaseAnalytics.getInstance(app).events.last { it.first == "report_article" }.second!!
        assertEquals("Clickbait", report.getString("reason"))
        assertEquals(entry.link, report.getString("url"))
        // an article without a title can't be reported: the reader is told of the error, not of a report
        FeedMenuBottomSheet.DefaultListener(main).onReportArticleClicked(sheet, FeedEntry(link = entry.link), "Clickbait")
        assertEquals(app.getString(R.string.toast_an_error_occurred), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSingleFeedAndTheNewsSearchShowTheirEntriesAndOpenThem() {
        val feed = RssFeed(name = "Science", url = "https://feeds.sciencenotes.example/rss/all.xml", type = RssFeed.TYPE_USER)
        feed.id = io { feeds.insertFeeds(listOf(feed)) }.single()
        // The feed is passed under the "feed" extra after its id has been set from the insert.
        val single = open(SingleRssFeedActivity::class.java, Intent(app, SingleRssFeedActivity::class.java).putExtra("feed", feed))
        val list = single.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue("Telescope spots water on a distant moon" in list.titles())
        // tapping an entry without a title or source leaves nothing uncaught on the tracking thread
        val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            // An entry holding only a link goes straight to mHost's click handler, and then a real
            // row is clicked. The wait for feed_entry_clicked gives work on other threads time to
            // run before uncaught is checked.
            single.mHost.onFeedEntryClick(list.getChildAt(0), FeedEntry(link = "https://feeds.sciencenotes.example/untitled.html"), 0)
            list.getChildAt(0).performClick()
            idleUntil { FirebaseAnalytics.getInstance(app).events.any { it.first == "feed_entry_clicked" } }
            assertEquals(emptyList<Throwable>(), uncaught)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }

        // start records its intent on single, and that intent is opened as the search screen.
        SearchRssFeedActivity.start(single, "election")
        val search = open(SearchRssFeedActivity::class.java, shadowOf(single).nextStartedActivity)
        val found = search.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { (found.adapter?.itemCount ?: 0) > 0 }
        // Every result must contain "lection", which matches both "Election" and "election".
        assertTrue(found.titles().all { "lection" in it })
        found.getChildAt(0).performClick()
        assertEquals(FeedArticleActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)
    }

    @Test
    fun shareOffersTheAppsThatTakeTheArticleLink() {
        // A text/plain ACTION_SEND resolver is registered, so the share dialog lists exactly this
        // one compose activity.
        val entry = FeedEntry().apply { title = "Ports reopen"; link = "https://news.example/ports.html" }
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        shadowOf(app.packageManager).addResolveInfoForIntent(send, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "org.mail.example"; name = "org.mail.example.Compose"; applicationInfo = android.content.pm.ApplicationInfo() }
        })
        val article = open(FeedArticleActivity::class.java, FeedArticleActivity.createIntent(app, entry))
        article.onOptionsItemSelected(RoboMenuItem(R.id.action_share))
        val dialog = open(ShareArticleDialogActivity::class.java, shadowOf(article).nextStartedActivity)
        val list = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        // Layout creates row 0. Clicking it starts that component with the link as EXTRA_TEXT and
        // finishes the dialog.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        list.getChildAt(0).performClick()
        val shared = shadowOf(dialog).nextStartedActivity
        assertEquals("org.mail.example.Compose", shared.component!!.className)
        assertEquals(entry.link, shared.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(dialog.isFinishing)
    }
}
