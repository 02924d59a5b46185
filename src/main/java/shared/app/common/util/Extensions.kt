/*
 * Small context, view and conversion helpers for settings, analytics, images, toasts, sign-in
 * preferences and error logging.
 */
package shared.app.common.util

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import com.belmerix.analytics.core.Analytics
import com.belmerix.base.settings.AppSettings
import com.belmerix.news.lib.forums.model.ForumUser
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseUser

val Context.prefs: AppSettings get() = AppSettings.getInstance(this)

/**
 * Uses the system density and truncates the result: 3 dp at density 2.625 gives 7.875, so 7.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Goes through the app's Analytics wrapper, while the function below logs straight to Firebase
 * with parameters.
 */
fun Context.logEvent(name: String) = Analytics.getInstance(this).logEvent(name, null, null)

fun logEvent(context: Context, name: String, params: Bundle) =
    FirebaseAnalytics.getInstance(context).logEvent(name, params)

/**
 * The Glide requests are tied to this view's lifecycle.
 */
fun View.imageLoader(): RequestManager = Glide.with(this)

fun showToast(context: Context, @StringRes text: Int) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

/** The newsletter opt-in starts unticked once the user has declined it at an earlier sign-in. */
fun isOptInDisabled(context: Context): Boolean =
    !context.getSharedPreferences("${context.packageName}.auth_preferences", Context.MODE_PRIVATE)
        .getBoolean("auth.opt_in_accepted", true)

/**
 * With no display name, the text before '@' in the email is used, and with neither the name is
 * null.
 */
fun FirebaseUser.toForumUser() = ForumUser(uid, displayName ?: email?.substringBefore('@'))

fun Context.isDebuggable(): Boolean = com.belmerix.launcher3.util.FeedEntryUtils.isDebuggable(this)

fun Context.logException(throwable: Throwable) = com.belmerix.launcher3.util.FeedEntryUtils.logException(this, throwable)

val Context.layoutInflater: LayoutInflater get() = LayoutInflater.from(this)
