/*
 * Does no weather work itself: each run queues a one-time WeatherService job under a unique name,
 * with the current-conditions fetch action as input, and returns at once.
 */
package com.belmerix.news.lib.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.belmerix.launcher3.weather.WeatherService
import java.util.concurrent.TimeUnit

/** Asks for the current weather now and then: queues WeatherService's fetch, which keeps its own rate limit. */
class CurrentConditionsWorker(appContext: Context, params: WorkerParameters) : Worker(appContext, params) {
    override fun doWork(): Result {
        // KEEP leaves a job already queued or running under "weather_service" in place and drops
        // this request, so requests never pile up; the job waits for a network connection, and its
        // retries back off exponentially from 5 minutes.
        WorkManager.getInstance(applicationContext).enqueueUniqueWork(
            "weather_service", ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<WeatherService>()
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5, TimeUnit.MINUTES)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(Data.Builder().putString("action", "com.belmerix.launcher3.action.FETCH_CURRENT_CONDITIONS").build())
                .build()
        )
        // Success covers only the queueing; the fetch's own result belongs to the WeatherService
        // job.
        return Result.success()
    }
}
