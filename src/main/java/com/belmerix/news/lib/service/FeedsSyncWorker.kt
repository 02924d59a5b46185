/*
 * Keeps one periodic WorkManager job, named "SYNC_FEEDS", that refreshes stale feeds.
 * schedulePeriodicSync first looks up existing work under that name through ScheduleObserver,
 * which calls schedulePeriodicSyncInternal only when nothing is pending.
 * schedulePeriodicSyncInternal builds the job from the "pref_sync" and "pref_sync_frequency"
 * settings. doWork reads the same two settings, skips feeds fetched within the interval and syncs
 * the rest one by one. It then records the run time under "launcher.last_feeds_sync_time".
 */
package com.belmerix.news.lib.service

import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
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
import java.util.concurrent.TimeUnit

@HiltWorker
class FeedsSyncWorker @AssistedInject constructor(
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

        fun schedulePeriodicSync(context: Context) {
            Timber.d("schedulePeriodicSync: ")
            try {
                val workManager = WorkManager.getInstance(context)
                val workInfoData = workManager.getWorkInfosForUniqueWorkLiveData("SYNC_FEEDS")
                // observeForever has no lifecycle owner, so ScheduleObserver removes itself on the
                // first value. LiveData throws when this is called off the main thread; the catch
                // then schedules directly.
                workInfoData.observeForever(ScheduleObserver(workInfoData, context))
            } catch (e: Exception) {
                Timber.e("schedulePeriodicSync: error querying existing work, %s", e.message)
                schedulePeriodicSyncInternal(context)
            }
        }

        fun schedulePeriodicSyncInternal(context: Context) {
            Timber.d("schedulePeriodicSyncInternal: ")
            try {
                val workManager = WorkManager.getInstance(context)
                // Cancelling first means that, when sync is switched off, the job is removed and
                // nothing replaces it.
                workManager.cancelUniqueWork("SYNC_FEEDS")
                val settings = AppSettings.getInstance(context)
                if (settings.getBoolean("pref_sync", true)) {
                    val constraintsBuilder = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .setRequiresStorageNotLow(false)
                        .setRequiresBatteryNotLow(true)
                        .setRequiresCharging(false)
                    // setRequiresDeviceIdle exists only from API 23 on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        constraintsBuilder.setRequiresDeviceIdle(false)
                    }
                    val defaultHours =
                        settings.getString("pref_sync_frequency", null)
                    // The frequency is stored as a string. With no value the interval is 2 hours,
                    // and a non-numeric string throws into the catch below.
                    val hours = defaultHours?.toInt() ?: 2
                    // With a 10-minute flex, each run falls within the last 10 minutes of the
                    // period; for "6" that is between 5h50m and 6h after the previous period
                    // began.
                    val request =
                        PeriodicWorkRequest.Builder(FeedsSyncWorker::class.java, hours.toLong(), TimeUnit.HOURS, 10, TimeUnit.MINUTES)
                            .setConstraints(constraintsBuilder.build())
                            .build()
                    // REPLACE swaps any existing job for this request, so new settings take effect
                    // immediately.
                    workManager.enqueueUniquePeriodicWork(
                        "SYNC_FEEDS",
                        ExistingPeriodicWorkPolicy.REPLACE,
                        request
                    )
                }
            } catch (e: Exception) {
                Timber.e(
                    "schedulePeriodicSyncInternal: error enqueuing periodic work, %s",
                    e.message
                )
            }
        }

        // Observes once and schedules the periodic sync only when no such work is scheduled yet (none,
        // or only cancelled work still on record).
        class ScheduleObserver(
            private val data: LiveData<MutableList<WorkInfo>>,
            private val context: Context
        ) :
            Observer<MutableList<WorkInfo>> {
            override fun onChanged(value: MutableList<WorkInfo>?) {
                data.removeObserver(this)
                // isFinished covers SUCCEEDED, FAILED and CANCELLED. Any ENQUEUED, RUNNING or
                // BLOCKED entry keeps the current job and its old settings.
                if (value.isNullOrEmpty() || value.all { it.state.isFinished }) {
                    schedulePeriodicSyncInternal(context)
                } else {
                    Timber.d("schedulePeriodicSync: work already scheduled")
                }
            }
        }

    }

    override val rssFeedDao: FeedDao = mRssFeedDao

    override suspend fun doWork(): Result {
        Timber.d("doWork: ")
        val settings = AppSettings.getInstance(applicationContext)
        // When sync is disabled, nothing is fetched and the last sync time is left unchanged.
        if (!settings.getBoolean("pref_sync", true)) {
            return Result.success()
        }
        val hours = settings.getString("pref_sync_frequency", null)
        // Uses the same 2-hour default as scheduling, so "2" gives 7,200,000 ms.
        val millis = TimeUnit.HOURS.toMillis((hours?.toInt() ?: 2).toLong())
        rssFeedDao.getAllFeeds().forEach { rssFeed ->
            try {
                val fetchDate = rssFeed.fetchDate
                // A feed fetched 90 minutes ago is skipped with a 2-hour interval. A feed with no
                // fetchDate is always synced.
                if (fetchDate != null && System.currentTimeMillis() - fetchDate.time < millis) {
                    Timber.d("doWork: not syncing up to date feed, url = [%s]", rssFeed.url)
                } else {
                    Timber.d("doWork: syncing out of date feed, url = [%s]", rssFeed.url)
                    syncFeed(rssFeed)
                    NewsFeedAppWidgetProvider.notifyFeedChanged(applicationContext, rssFeed)
                }
            } catch (e: Exception) {
                Timber.e("doWork: error syncing rss feed, %s", e.message)
            }
        }
        // Written after the loop, even if some feeds failed to sync.
        settings.putLong("launcher.last_feeds_sync_time", System.currentTimeMillis())
        return Result.success()
    }

}
