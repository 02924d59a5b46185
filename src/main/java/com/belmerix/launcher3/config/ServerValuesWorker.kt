/*
 * Schedules a periodic background job that pulls Firebase Remote Config values and hands them to
 * registered extensions. Callers pass extensions to enqueue, which adds them to a process-wide
 * list and then schedules unique periodic work. Each run of doWork merges every extension's
 * defaultValues, sets them as remote config defaults, fetches and activates, and calls onSuccess
 * on every extension only when activation reports new values. Because the list lives in memory, a
 * run in a process where nothing has registered sets empty defaults and calls no callbacks.
 */
package com.belmerix.launcher3.config

import android.content.Context
import android.os.Build

import androidx.annotation.Keep
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.tasks.await

import shared.app.common.util.isDebuggable
import shared.app.common.util.logException

import timber.log.Timber

@Keep
class ServerValuesWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        /**
         * Shared by enqueue, registerExtension and every worker run; registration order decides
         * which extension's default wins when two use the same key.
         */
        @JvmField
        val sExtensions: MutableList<ServerValuesExtension> = mutableListOf()
        const val TAG_SERVER_VALUES = "ServerValues"

        /**
         * Enqueue [ServerValuesWorker] with provided extensions. It will
         * periodically fetch latest server values for keys provided by
         * extensions and trigger callbacks on successful fetch.
         *
         * Runs every 4 hours, only when connected to network.
         * If [ServerValuesWorker] is already enqueued, the existing work
         * is kept.
         *
         * @param context called on
         * @param extensions to register with work request
         */
        @JvmStatic
        fun enqueue(context: Context, vararg extensions: ServerValuesExtension) {
            // An Exception while registering or scheduling is logged and reported rather than
            // rethrown, so callers of enqueue do not receive it.
            try {
                if (extensions.isNotEmpty()) {
                    extensions.forEach {
                        registerExtension(it)
                    }
                }
                // KEEP leaves an already scheduled job and its timing untouched, so calling
                // enqueue on each start only adds extensions to the list and does not reset the
                // 4-hour period.
                WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                    TAG_SERVER_VALUES,
                    ExistingPeriodicWorkPolicy.KEEP,
                    PeriodicWorkRequestBuilder<ServerValuesWorker>(4, TimeUnit.HOURS)
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .setRequiresBatteryNotLow(false)
                                .setRequiresStorageNotLow(false)
                                .setRequiresCharging(false)
                                .apply {
                                    // setRequiresDeviceIdle is only available from API 23, so
                                    // older devices skip that call.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        setRequiresDeviceIdle(false)
                                    }
                                }
                                .build()
                        )
                        .build()
                )
            } catch (ex: Exception) {
                Timber.e("enqueue: error enqueuing server values work, %s", ex.message)
                context.logException(throwable = IllegalStateException("error enqueuing server values work", ex))
            }
        }

        @JvmStatic
        fun registerExtension(extension: ServerValuesExtension) {
            // Duplicates are found with equals, which the shown classes leave as identity, so two
            // separate SharedServerValues objects would both be kept and both called.
            if (!sExtensions.contains(extension)) {
                sExtensions.add(extension)
            }
        }
    }

    /**
     * Later extensions overwrite earlier ones on a shared key: if the first gives
     * days_before_inactive 2 and the second 5, the map holds 5.
     */
    private fun getDefaultValuesMap(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            sExtensions.forEach {
                it.defaultValues.let { defaults ->
                    putAll(defaults)
                }
            }
        }.toMap()
    }

    override suspend fun doWork(): Result {
        Timber.d("doWork: ")
        return try {
            // Defaults are awaited before fetching, so keys the server does not set still read as
            // the extension defaults inside onSuccess.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(getDefaultValuesMap()).await()
            if (applicationContext.isDebuggable()) {
                // shorter fetch interval and timeout
                val firebaseConfig = FirebaseRemoteConfig.getInstance()
                val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
                // Debuggable builds allow a fetch every 15 minutes and give up on a fetch after 15
                // seconds.
                settingsBuilder.setMinimumFetchIntervalInSeconds(TimeUnit.MINUTES.toSeconds(15))
                settingsBuilder.setFetchTimeoutInSeconds(TimeUnit.SECONDS.toSeconds(15))
                val settings = settingsBuilder.build()
                firebaseConfig.setConfigSettingsAsync(settings)
            }
            val firebaseConfig = FirebaseRemoteConfig.getInstance()
            // True only when newly fetched values were activated; false when no new values were
            // applied, for example when the cached set was already active.
            val activated = firebaseConfig.fetchAndActivate().await()
            Timber.d("doWork: activated = $activated")
            if (activated) {
                // Every extension receives the same singleton, which now holds the merged defaults
                // plus the activated server values.
                sExtensions.forEach {
                    it.onSuccess(FirebaseRemoteConfig.getInstance())
                }
                Timber.d("doWork: server values updated")
                Result.success()
            } else {
                // Nothing new to apply, so no callbacks run; the work is still done.
                Result.success()
            }
        } catch (ex: Throwable) {
            Timber.e(ex, "doWork: error")
            // Any throwable, including a failed fetch or an exception from an extension's
            // onSuccess, makes WorkManager run this work again later with backoff; extensions
            // called before the failing one keep what they already stored.
            Result.retry()
        }
    }
}
