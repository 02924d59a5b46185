package com.belmerix.launcher3.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.widget.Toast
import com.belmerix.base.settings.AppSettings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.EntryPointAccessors
import shared.app.common.util.dpToPx
import timber.log.Timber

object FeedEntryUtils {

    @JvmStatic
    fun getPrefs(context: Context): AppSettings = AppSettings.getInstance(context)

    @JvmStatic
    fun getPreferences(context: Context): AppSettings = getPrefs(context)

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp.dpToPx()

    @JvmStatic
    fun isDebuggable(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    @JvmStatic
    fun <T : Any> getEntryPoint(context: Context, entryPoint: Class<T>): T =
        EntryPointAccessors.fromApplication(context, entryPoint)

    /** Reports a caught error as a non-fatal crash. */
    @JvmStatic
    fun logException(context: Context, throwable: Throwable) {
        Timber.w(throwable)
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    @JvmStatic
    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
