/*
 * Starts the OneSignal SDK with the application context, then gives it the app id from the
 * onesignal_app_id string resource; the worker always reports success.
 */
package com.belmerix.news.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.app.news.breaking.R
import com.onesignal.OneSignal

/** Starts the OneSignal push SDK with the app's id; the splash waits for it to end. */
class OneSignalInitWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        OneSignal.initWithContext(applicationContext)
        OneSignal.setAppId(applicationContext.getString(R.string.onesignal_app_id))
        return Result.success()
    }
}
