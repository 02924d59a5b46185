package com.belmerix.news.lib.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.common.extensions.showToast
import app.resources2.adapter.AdapterItem
import app.resources2.adapter.CardHeaderItem
import app.resources2.adapter.MyNewsAdapter
import app.resources2.adapter.NestedAdapter
import app.resources2.adapter.NoSeenItem
import app.resources2.adapter.SavedSourcesItem
import app.resources2.adapter.SeenArticleItem
import com.belmerix.news.lib.R
import com.belmerix.news.lib.activity.FeedArticleActivity
import com.belmerix.news.lib.activity.UserViewModel
import com.belmerix.news.lib.model.ArticleHistoryEntry
import com.belmerix.news.lib.model.FeedEntry
import com.belmerix.news.lib.model.RssFeed
import dagger.hilt.android.AndroidEntryPoint

/** The "my news" tab: the user's saved sources (backed up and restored from the card's menu) and the articles seen. */
@AndroidEntryPoint(Fragment::class)
class MyNewsFragment : Hilt_MyNewsFragment() {

    private val viewModel: MyNewsViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    private var feeds: List<RssFeed> = emptyList()
    private var history: List<ArticleHistoryEntry> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_my_news, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = MyNewsAdapter(requireActivity()) { _, entry, _ -> open(entry) }
        view.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        viewModel.savedFeeds.observe(viewLifecycleOwner) {
            feeds = it
            adapter.updateItems(rows())
        }
        viewModel.articleHistory.observe(viewLifecycleOwner) {
            history = it
            adapter.updateItems(rows())
        }
    }

    private fun rows(): MutableList<AdapterItem> = mutableListOf(
        CardHeaderItem(getString(R.string.saved_sources)) { toolbar ->
            toolbar.inflateMenu(R.menu.my_news_saved_sources)
            Toolbar.OnMenuItemClickListener {
                if (it.itemId == R.id.item_backup_feeds) backup() else restore()
                true
            }
        },
        SavedSourcesItem(NestedAdapter(feeds)),
        CardHeaderItem(getString(R.string.article_history)) { toolbar ->
            toolbar.inflateMenu(R.menu.my_news_article_history)
            Toolbar.OnMenuItemClickListener {
                confirmClearHistory()
                true
            }
        }
    ).apply {
        if (history.isEmpty()) add(NoSeenItem(getString(R.string.no_seen_articles)))
        else history.mapTo(this) { SeenArticleItem(it) }
    }

    private fun backup() = MutableLiveData<Result<Void?>>().let { result ->
        result.observe(viewLifecycleOwner) { showResult(it, R.string.backup_complete) }
        userViewModel.backupUserFeeds(result)
    }

    private fun restore() = MutableLiveData<Result<List<Long>?>>().let { result ->
        result.observe(viewLifecycleOwner) { showResult(it, R.string.restore_complete) }
        userViewModel.restoreUserFeeds(result)
    }

    private fun showResult(result: Result<*>, done: Int) =
        requireActivity().showToast(if (result.isSuccess) done else R.string.toast_an_error_occurred)

    private fun confirmClearHistory() {
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.dialog_title_clear_history)
            .setMessage(R.string.dialog_message_clear_history)
            .setPositiveButton(android.R.string.ok) { _, _ -> userViewModel.clearArticleHistory() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** A seen article opens again in the article screen. */
    private fun open(entry: ArticleHistoryEntry) = FeedArticleActivity.start(requireActivity(), FeedEntry(
        link = entry.link, imageLink = entry.imageUrl, author = entry.author, source = entry.sourceName,
        sourceUrl = entry.sourceUrl, title = entry.title, publishDate = entry.publishDate))
}
