/*
 * Static helpers, callable from Java, for settings, Hilt entry points, connectivity, crash and
 * analytics reporting, toasts, night mode, pixel sizes and theme colour. Several members are plain
 * aliases of others, so each behaviour lives in one place.
 */
package com.belmerix.launcher3.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.StringRes
import com.belmerix.analytics.core.Analytics
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.belmerix.base.settings.AppSettings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.EntryPointAccessors
import shared.app.common.util.dpToPx
import timber.log.Timber

object FeedEntryUtils {

    @JvmStatic
    fun getPrefs(context: Context): AppSettings = AppSettings.getInstance(context)

    /**
     * Alias of getPrefs; preferences below is another.
     */
    @JvmStatic
    fun getPreferences(context: Context): AppSettings = getPrefs(context)

    /**
     * Delegates to the shared dpToPx extension; dp below uses the system density instead.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = dp.dpToPx()

    /**
     * True for builds with the debuggable flag in their manifest.
     */
    @JvmStatic
    fun isDebuggable(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * Looks up the entry point on the application's Hilt component.
     */
    @JvmStatic
    fun <T : Any> getEntryPoint(context: Context, entryPoint: Class<T>): T =
        EntryPointAccessors.fromApplication(context, entryPoint)

    /** Reports a caught error as a non-fatal crash. */
    @JvmStatic
    fun logException(context: Context, throwable: Throwable) {
        // Logged locally first, then sent to Crashlytics; the context is not used.
        Timber.w(throwable)
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /**
     * False when the service or an active network is missing.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean =
        context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true

    /** A device whose user turned on the developer options counts as a test device. */
    @JvmStatic
    fun isTestDevice(context: Context): Boolean = getPrefs(context).getBoolean("developer_mode", false)

    /**
     * Same check as isNetworkConnected.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context) = isNetworkConnected(context)

    @JvmStatic
    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Resolves the string resource, then shows it the same short way.
     */
    @JvmStatic
    fun showToast(context: Context, @StringRes text: Int) = showToast(context, context.getString(text))

    /** Reports a caught error with no context at hand. */
    @JvmStatic
    fun logError(throwable: Throwable) {
        Timber.w(throwable)
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /**
     * The same analytics call as sendEvent in the shared extensions.
     */
    @JvmStatic
    fun logEvent(context: Context, name: String, params: Map<String, String>) =
        Analytics.getInstance(context).logEvent(name, params, null)

    @JvmStatic
    fun preferences(context: Context) = getPrefs(context)

    @JvmStatic
    fun trackAdjustEvent(token: String) = app.core.base.util.trackAdjustEvent(token)

    @JvmStatic
    fun requestManager(context: Context): RequestManager = Glide.with(context)

    @JvmStatic
    fun reportError(throwable: Throwable) = logError(throwable)

    /**
     * Example: a uiMode whose night bits are set to yes returns true; undefined or no returns
     * false.
     */
    @JvmStatic
    fun isNightMode(configuration: Configuration) =
        configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /**
     * Uses the system display density and truncates: 10 dp at density 2.625 gives 26.
     */
    @JvmStatic
    fun dp(value: Int) = (value * android.content.res.Resources.getSystem().displayMetrics.density).toInt()

    @JvmStatic
    fun navigationBarHeight(context: Context): Int {
        // Looks up the framework's dimension by name; an id of 0 means it does not exist.
        val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // This is the declared size, whether or not a bar is currently drawn.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** The theme's primary colour. */
    @JvmStatic
    fun getThemeColor(context: Context): Int =
        TypedValue().also { context.theme.resolveAttribute(com.google.android.material.R.attr.colorPrimary, it, true) }.data
}
