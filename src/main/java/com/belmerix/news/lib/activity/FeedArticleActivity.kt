/*
 * Shows one feed entry passed in the launching intent: its link loads in the article view, its
 * source titles the toolbar, and related entries from the view model appear below, each opening
 * another instance of this screen. Opening an entry marks it read, hands it to the view model's
 * updateFeedEntry and adds a history record stamped with the current time. The reader-mode menu
 * item stays disabled until the view model delivers a result, which rebuilds the menu.
 */
package com.belmerix.news.lib.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import com.app.news.breaking.R
import com.belmerix.news.lib.model.ArticleHistoryEntry
import com.belmerix.news.lib.model.FeedEntry
import com.belmerix.news.lib.util.NewsMetrics
import com.belmerix.news.lib.util.ReaderModeResult
import com.belmerix.news.lib.widget.FeedArticleRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import shared.app.news.activity.BaseActivity
import java.util.Date

/** The article screen: the article's page, "read more", and related articles below it. */
@AndroidEntryPoint(BaseActivity::class)
class FeedArticleActivity : Hilt_FeedArticleActivity() {

    private val viewModel: FeedArticleViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    private lateinit var entry: FeedEntry
    private var readerModeResult: ReaderModeResult? = null

    override fun getScreenName() = "feed_article"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an entry the screen closes before any view, observer or history write is set up.
        entry = intent.getParcelableExtra(EXTRA_FEED_ENTRY) ?: return finish()
        setContentView(R.layout.activity_feed_article)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = entry.source
        val article = findViewById<FeedArticleRecyclerView>(R.id.article_view)
        article.feedEntryClickListener = app.base.list.ItemClickListener { _, related, _ ->
            NewsMetrics.logArticleClick(this, related, "related_article")
            start(this, related)
        }
        // A null list clears the related section instead of leaving old items in it.
        viewModel.relatedItems.observe(this) { article.setRelatedArticles(it.orEmpty()) }
        viewModel.readerModeResult.observe(this) {
            readerModeResult = it
            invalidateOptionsMenu()
        }
        viewModel.setSelectedEntry(entry)
        // The flag is set on this object first, so the entry handed to updateFeedEntry already
        // carries it.
        entry.isRead = true
        viewModel.updateFeedEntry(entry)
        userViewModel.addToArticleHistory(ArticleHistoryEntry(link = entry.link, imageUrl = entry.imageLink, author = entry.author,
            sourceName = entry.source, sourceUrl = entry.sourceUrl, title = entry.title, publishDate = entry.publishDate, seenDate = Date()))
        // An entry without a link leaves the page empty.
        entry.link?.let { article.loadUrl(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_feed_article, menu)
        // Runs again on each invalidateOptionsMenu from the reader-mode observer, so the enabled
        // state follows the latest result.
        menu.findItem(R.id.item_reader_mode).isEnabled = readerModeResult != null
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Up is handled as Back through the dispatcher, so registered back callbacks get it
            // and no parent screen is opened.
            onBackPressedDispatcher.onBackPressed()
            true
        }
        R.id.item_reader_mode -> {
            // Consumed even while no result is present; nothing opens then.
            readerModeResult?.let { startActivity(ReaderModeActivity.createIntent(this, entry, it)) }
            true
        }
        R.id.action_share -> {
            ShareArticleDialogActivity.start(this, entry)
            true
        }
        R.id.item_open -> {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(entry.link)))
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    companion object {
        const val EXTRA_FEED_ENTRY = "feed_entry"

        @JvmStatic
        fun createIntent(context: Context, feedEntry: FeedEntry): Intent =
            Intent(context, FeedArticleActivity::class.java).putExtra(EXTRA_FEED_ENTRY, feedEntry)

        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, feedEntry: FeedEntry, startWithReveal: Boolean = false): Intent =
            createIntent(context, feedEntry)

        @JvmStatic
        fun start(activity: Activity, feedEntry: FeedEntry) = activity.startActivity(createIntent(activity, feedEntry))
    }
}
