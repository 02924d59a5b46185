/*
 * Context extensions: whether images may be downloaded, Glide, analytics, settings, and a
 * notification check that returns the test-device flag alone. A missing connectivity service
 * counts as not restricted by Data Saver.
 */
package com.belmerix.common.utils

import android.content.Context
import android.net.ConnectivityManager
import com.belmerix.analytics.core.Analytics
import com.belmerix.base.settings.AppSettings
import com.belmerix.launcher3.util.FeedEntryUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Images are fetched while the device is online and Data Saver does not restrict the app. */
val Context.canDownloadImages: Boolean
    get() = FeedEntryUtils.isNetworkConnected(this) && getSystemService(ConnectivityManager::class.java)
        ?.restrictBackgroundStatus != ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED

/**
 * Glide follows this context: an activity's lifecycle, or the application's.
 */
fun Context.glide(): RequestManager = Glide.with(this)

/**
 * Logs the named event with no parameters.
 */
fun logEvent(context: Context, name: String) = Analytics.getInstance(context).logEvent(name, null, null)

fun Context.preferences(): AppSettings = AppSettings.getInstance(this)

/** Notifications go out at any hour on a test device; elsewhere only in the daytime hours the caller checks. */
fun Context.shouldPostNotification(): Boolean = FeedEntryUtils.isTestDevice(this)
