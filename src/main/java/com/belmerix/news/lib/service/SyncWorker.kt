package com.belmerix.news.lib.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.belmerix.base.settings.AppSettings
import com.belmerix.news.lib.db.FeedDao
import com.belmerix.news.lib.db.FeedEntryDao
import com.belmerix.news.lib.fragment.FeedRepository
import com.belmerix.news.lib.model.RssFeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A worker that syncs feeds: fetches each, stores its new entries and when it was fetched. */
abstract class SyncWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    protected val settings: AppSettings,
    rssFeedDao: FeedDao,
    protected val feedEntryDao: FeedEntryDao
) : CoroutineWorker(appContext, workerParams) {

    open val rssFeedDao: FeedDao = rssFeedDao

    suspend fun syncFeed(rssFeed: RssFeed) = withContext(Dispatchers.IO) {
        FeedRepository(applicationContext, rssFeedDao, feedEntryDao).fetch(rssFeed)
    }
}
