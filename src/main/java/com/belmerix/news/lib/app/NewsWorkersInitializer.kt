/*
 * Schedules the news app's background work at startup through Jetpack Startup. It runs after
 * logging, settings and WorkManager have been set up. Trending topics, feed sync and background
 * tasks each schedule themselves through their own helpers. The two-hourly current-conditions job
 * is built here, and failures in it are caught so the steps after it still run.
 */
package com.belmerix.news.lib.app

import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import androidx.startup.Initializer
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belmerix.launcher3.app.LoggingInitializer
import com.belmerix.launcher3.app.WorkManagerInitializer
import com.belmerix.news.lib.service.FeedsSyncWorker
import com.belmerix.news.lib.tasks.BackgroundTasks
import com.belmerix.news.lib.worker.CurrentConditionsWorker
import com.belmerix.news.lib.worker.TrendingTopicsWorker
import timber.log.Timber
import java.util.concurrent.TimeUnit

@Keep
class NewsWorkersInitializer : Initializer<NewsWorkersInitializer> {
    /**
     * The trending-topics call sits outside the try block, so an exception from it stops the rest
     * of the scheduling.
     */
    override fun create(context: Context): NewsWorkersInitializer {
        TrendingTopicsWorker.enqueue(context)
        try {
            // A connected network is the only requirement. The battery, storage and charging
            // constraints are set to false explicitly.
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresBatteryNotLow(false)
                    .setRequiresStorageNotLow(false)
                    .setRequiresCharging(false)
            // setRequiresDeviceIdle only exists from API 23 (M), so it is guarded by a version
            // check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                constraints.setRequiresDeviceIdle(false)
            // The job repeats every two hours, within WorkManager's flex window.
            val requestBuilder = PeriodicWorkRequest.Builder(CurrentConditionsWorker::class.java, 2, TimeUnit.HOURS)
                    .setConstraints(constraints.build())
            val request = requestBuilder.build()
            // Any existing "CurrentConditions" work is cancelled before the new request is
            // enqueued with REPLACE under the same unique name.
            WorkManagerImpl.getInstance(context.applicationContext)
                    .cancelUniqueWork("CurrentConditions")
            WorkManagerImpl.getInstance(context.applicationContext)
                    .enqueueUniquePeriodicWork("CurrentConditions", ExistingPeriodicWorkPolicy.REPLACE, request)
        } catch (ex: Exception) {
            // A failure is logged and sent to Crashlytics wrapped in a labeled RuntimeException,
            // and startup continues.
            Timber.e("enqueue: error enqueuing current conditions work, ${ex.message}")
            FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("work manager : current conditions", ex))
        }
        // Feed sync and background tasks are scheduled whether or not the current-conditions step
        // failed.
        FeedsSyncWorker.schedulePeriodicSync(context)
        BackgroundTasks.schedule(context)
        // The initializer returns itself because it produces no other object.
        return this
    }

    /**
     * Logging, settings and WorkManager come first, so Timber, preference defaults and WorkManager
     * are ready before workers are enqueued.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(LoggingInitializer::class.java
            , NewsSettingsInitializer::class.java, WorkManagerInitializer::class.java)
}
