/*
 * Small helpers: the settings object, entry-point lookup through FeedEntryUtils against the
 * application context, and an Adjust event by token. Also a debuggable-flag check, network state,
 * and the theme's secondary colour.
 */
package app.core.base.util

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.TypedValue
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.belmerix.base.settings.AppSettings
import com.belmerix.launcher3.util.FeedEntryUtils

fun appPreferences(context: Context): AppSettings = AppSettings.getInstance(context)

fun <T : Any> entryPoint(context: Context, entryPoint: Class<T>): T = FeedEntryUtils.getEntryPoint(context.applicationContext, entryPoint)

fun trackAdjustEvent(token: String) = Adjust.trackEvent(AdjustEvent(token))

/**
 * Reads the installed app's debuggable flag at run time, not a build constant.
 */
fun Context.isDebugBuild(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

fun Context.isNetworkAvailable(): Boolean = FeedEntryUtils.isNetworkConnected(this)

/** The theme's accent colour. */
fun Activity.accentColor(): Int = TypedValue().also { theme.resolveAttribute(com.google.android.material.R.attr.colorSecondary, it, true) }.data
