/*
 * Runs a one-off background sync for a single feed through WorkManager. scheduleOneTimeSync puts
 * the feed id in the request's input data under "feed_id", and doWork reads the same key back.
 * doWork then loads the feed through rssFeedDao, passes it to the inherited syncFeed, and finally
 * hands it to NewsFeedAppWidgetProvider.notifyFeedChanged.
 */
package com.belmerix.news.lib.service

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.hilt.work.HiltWorker
import com.belmerix.base.settings.AppSettings
import com.belmerix.news.lib.db.FeedDao
import com.belmerix.news.lib.db.FeedEntryDao
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import com.belmerix.news.lib.appwidget.NewsFeedAppWidgetProvider
import timber.log.Timber

@HiltWorker
class FeedSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    mSettings: AppSettings,
    mRssFeedDao: FeedDao,
    feedEntryDao: FeedEntryDao
) : SyncWorker(
    appContext,
    workerParams,
    mSettings,
    mRssFeedDao,
    feedEntryDao
) {

    companion object {

        /**
         * Uses plain enqueue rather than unique work, so calling this twice for the same feed
         * queues two independent syncs.
         */
        fun scheduleOneTimeSync(context: Context, feedId: Long) {
            Timber.d("scheduleOneTimeSync: ")
            try {

                val workManager = WorkManager.getInstance(context)
                val builder = OneTimeWorkRequest.Builder(FeedSyncWorker::class.java)
                val data = Data.Builder()
                    .putLong("feed_id", feedId)
                    .build()
                builder.setInputData(data)
                val work = builder.build()
                workManager.enqueue(work)

            } catch (e: Exception) {
                // Failures are only logged, so the caller gets no signal that nothing was
                // enqueued.
                Timber.e("scheduleOneTimeSync: error enqueuing one time work, %s", e.message)
            }
        }

    }

    override val rssFeedDao: FeedDao = mRssFeedDao

    override suspend fun doWork(): Result {
        Timber.d("doWork: ")
        try {
            // A request without input data yields the default -1, so the positive-id check below
            // also rejects a missing id, as it does zero and negative ids.
            val feedId = inputData.getLong("feed_id", -1L)
            if (feedId <= 0)
            {
                Timber.w("doWork: feed id must be positive, [%d]", feedId)
                return Result.failure()
            }
            val rssFeed = rssFeedDao.getFeedById(feedId)
            if (rssFeed == null)
            {
                Timber.w("doWork: no feed found for id, [%d]", feedId)
                return Result.failure()
            }
            syncFeed(rssFeed)
            // The widget is notified only after syncFeed returns without throwing.
            NewsFeedAppWidgetProvider.notifyFeedChanged(applicationContext, rssFeed)
            return Result.success()
        } catch (e: Exception) {
            Timber.e("doWork: error syncing rss feed, %s", e.message)
        }
        // Every exception ends as failure rather than retry, so WorkManager does not run this
        // request again.
        return Result.failure()
    }

}
