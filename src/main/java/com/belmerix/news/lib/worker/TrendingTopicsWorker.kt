/*
 * On IO it fetches the trending-topics JSON from the server's template URL, reads it with Gson and
 * turns each topic that has both a name and a query into a trending feed whose URL is a news
 * search for that query. The stored trending feeds are cleared and replaced by the new list. A
 * failed response, a missing body or any thrown exception asks WorkManager to retry. enqueue runs
 * it once under a unique name whenever a network is connected.
 */
package com.belmerix.news.lib.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.news.article.SearchUrls
import com.belmerix.news.lib.api.FeedApi
import com.belmerix.news.lib.db.FeedDao
import com.belmerix.news.lib.model.RssFeed
import com.belmerix.news.lib.model.TrendingRssFeed
import com.google.gson.Gson
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.net.URLEncoder

/** Builds the trending feeds (type 3): a news search for each topic that the news server calls trending. */
@HiltWorker
class TrendingTopicsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val feedDao: FeedDao
) : CoroutineWorker(appContext, params) {

    /**
     * Shapes Gson fills from the response; every field can be null when its key is missing.
     */
    private class Topic(val name: String?, val query: String?)
    private class Topics(val topics: List<Topic>?)

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val url = SearchUrls.expandTemplate(applicationContext, TRENDING_URL)
            val response = FeedApi.getInstance(applicationContext).getFeed(url).execute()
            val body = response.body()
            // A non-success status or an empty body returns before the database is touched, so the
            // stored trending feeds stay as they were.
            if (!response.isSuccessful || body == null) return@withContext Result.retry()
            // A response without a topics array gives an empty list.
            val topics = body.charStream().use { Gson().fromJson(it, Topics::class.java) }.topics.orEmpty()
            // Topics with an empty name or query are skipped. The query is form-encoded before it
            // is put into the search URL, so "world cup" becomes "world+cup".
            val feeds = topics.filter { !it.name.isNullOrEmpty() && !it.query.isNullOrEmpty() }.map {
                TrendingRssFeed(0, it.name, SearchUrls.buildSearchUrl(applicationContext, URLEncoder.encode(it.query, "UTF-8")), "trending", null)
            }
            // Clearing comes before the insert, so the new list takes the place of the old one; an
            // empty topic list leaves no trending feeds.
            feedDao.clearByType(RssFeed.TYPE_TRENDING)
            feedDao.insertFeeds(feeds)
            Result.success()
        } catch (e: Exception) {
            Timber.e("doWork: error building trending feeds, %s", e.message)
            Result.retry()
        }
    }

    companion object {
        const val WORK_NAME = "trending_topics"
        private const val TRENDING_URL = "https://api.feedhub.example/v1/news/trending?packageName=\${PACKAGE_NAME}" +
            "&versionCode=\${VERSION_CODE}&gaId=\${ADVERTISING_ID}&lang=\${LANGUAGE}&country=\${COUNTRY}"

        @JvmStatic
        fun enqueue(context: Context) {
            // REPLACE cancels a pending or running run under this name and queues a fresh one.
            WorkManager.getInstance(context).enqueueUniqueWork(
                WORK_NAME, ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<TrendingTopicsWorker>()
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build()
            )
        }
    }
}
