/*
 * Refreshes cached current weather as a background worker. doWork acts only on the
 * fetch-current-conditions action, and calls fetchCurrentConditions only when the stored last
 * fetch time is at least five minutes old. That method picks the units, gets the location, queries
 * the weather API, and saves the JSON body with a new timestamp to the same preferences the rate
 * limit reads.
 */
package com.belmerix.launcher3.weather

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.belmerix.launcher3.geolocation.LocationService
import com.belmerix.launcher3.util.FeedEntryUtils
import com.belmerix.weather.api.OWMService
import com.belmerix.weather.api.core.OWM
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

@HiltWorker
class WeatherService @AssistedInject constructor(@Assisted appContext: Context, @Assisted params: WorkerParameters) : CoroutineWorker(appContext, params) {

    @Inject lateinit var locationService: LocationService

    override suspend fun doWork(): Result {
        try {
            val action = inputData.getString("action")
            Timber.d("doWork: action = [$action]")
            // Any other or missing action does nothing and returns success.
            if ("com.belmerix.launcher3.action.FETCH_CURRENT_CONDITIONS" == action) {
                val lastFetchTime = FeedEntryUtils.getPrefs(applicationContext).getLong("weather.last_fetch_time", 0L)
                // A missing timestamp reads as 0, so the first run fetches. A fetch 3 minutes ago
                // gives 180000 ms, which is under 300000, so the run succeeds without fetching.
                val delta = System.currentTimeMillis() - lastFetchTime
                // fetch at most once every five minutes
                if (delta >= TimeUnit.MINUTES.toMillis(5)) {
                    return fetchCurrentConditions()
                } else {
                    Timber.d("doWork: skip fetch, rate limit")
                }
            }
        } catch (e: Exception) {
            // Any exception ends the work as failure, not retry, so no backoff applies.
            Timber.d("doWork: weather service error, %s", e.message)
            FeedEntryUtils.logException(applicationContext, throwable = IllegalArgumentException("weather service error", e))
            return Result.failure()
        }
        return Result.success()
    }

    suspend fun fetchCurrentConditions(): Result {
        val context = applicationContext
        // Only "us", which is also the default, selects imperial.
        val units = if ("us" == FeedEntryUtils.getPrefs(context).getString("pref_weatherUnits", "us")) OWM.Unit.IMPERIAL else OWM.Unit.METRIC
        val location = locationService.getLocationResult()
        val response = OWMService.Client.api().getCurrentWeather(location.latitude, location.longitude,
            units.value, Locale.getDefault().language)
        val weather = response.body()
        if (weather != null) {
            FeedEntryUtils.getPrefs(context).edit()
                .putString("weather.current_weather", Gson().toJson(weather))
                .putLong("weather.last_fetch_time", System.currentTimeMillis())
                .apply()
        } else {
            Timber.d("fetchCurrentConditions: invalid response")
            // A null body retries under the request's backoff without saving a new timestamp.
            return Result.retry()
        }
        return Result.success()
    }
}
