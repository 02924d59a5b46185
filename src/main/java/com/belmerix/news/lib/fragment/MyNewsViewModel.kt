package com.belmerix.news.lib.fragment

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.belmerix.news.lib.db.FeedDao
import com.belmerix.news.lib.db.UserHistoryDao
import com.belmerix.news.lib.model.ArticleHistoryEntry
import com.belmerix.news.lib.model.RssFeed
import com.belmerix.news.lib.model.UserRssFeed
import com.belmerix.news.lib.service.FeedSyncWorker
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

@HiltViewModel
class MyNewsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val feedDao: FeedDao,
    userHistoryDao: UserHistoryDao
) : ViewModel() {
    /** The sources the user saved. */
    val savedFeeds: LiveData<List<RssFeed>> = feedDao.getFeeds(RssFeed.TYPE_USER)

    /** The articles the user has seen, the latest first. */
    val articleHistory: LiveData<List<ArticleHistoryEntry>> = userHistoryDao.getArticleHistory()

    /** Stores the user's feeds (none for null) and syncs each new one; emits the ids given to them. */
    fun saveFeeds(feeds: List<UserRssFeed>?): LiveData<List<Long>> = liveData(Dispatchers.IO) {
        val ids = feeds?.let { feedDao.insertFeeds(it) } ?: emptyList()
        // insertFeeds ignores a feed whose name is already stored and gives it -1
        ids.filter { it > 0 }.forEach { FeedSyncWorker.scheduleOneTimeSync(context, it) }
        emit(ids)
    }
}
