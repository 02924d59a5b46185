package com.belmerix.news.lib.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.news.article.FeedLoader
import com.belmerix.base.settings.AppSettings
import com.belmerix.news.lib.api.FeedApi
import com.belmerix.news.lib.db.FeedDao
import com.belmerix.news.lib.db.FeedEntryDao
import com.belmerix.news.lib.model.RssFeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.Date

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
        val url = rssFeed.url ?: throw IOException("feed ${rssFeed.id} has no address")
        val response = FeedApi.getInstance(applicationContext).getFeed(url).execute()
        val body = response.body()
        if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code()} for $url")
        val entries = body.byteStream().use { FeedLoader.parseFeed(applicationContext, it, rssFeed.id) }
        feedEntryDao.insertEntries(entries)
        rssFeed.fetchDate = Date()
        rssFeedDao.updateFeed(rssFeed)
    }
}
