/*
 * Opens addresses in a Custom Tab pinned to an installed browser that has the Custom Tabs service,
 * and hands them to the caller's LaunchCallback when there is none. CustomTabsClientHelper finds
 * that browser in two steps. It lists the activities that view an https address, then keeps the
 * first whose package also answers the Custom Tabs service action. Small theme-colour and toast
 * helpers for activities sit alongside.
 */
package app.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsIntent
import app.common.customtabs.LaunchCallback

/** Opens the address in a Custom Tab; with no browser that has them, [callback] opens it another way. */
fun openCustomTab(activity: Activity, intent: CustomTabsIntent, uri: Uri, callback: LaunchCallback) {
    val packageName = CustomTabsClientHelper.packageFor(activity)
    if (packageName == null) {
        callback.openUri(activity, uri)
    } else {
        // Setting the package sends the launch to that one browser instead of any app that views
        // the address.
        intent.intent.setPackage(packageName)
        intent.launchUrl(activity, uri)
    }
}

/**
 * Returns the resolved TypedValue's data, which is the colour when the attribute ends in a plain
 * colour value.
 */
fun Context.resolveColor(attr: Int): Int = TypedValue().also { theme.resolveAttribute(attr, it, true) }.data

fun Activity.toast(@StringRes text: Int) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

private object CustomTabsClientHelper {
    /** A browser that serves Custom Tabs, if one is installed. */
    fun packageFor(context: Context): String? {
        val viewer = Intent(Intent.ACTION_VIEW, Uri.parse("https://"))
        return context.packageManager.queryIntentActivities(viewer, 0).map { it.activityInfo.packageName }.firstOrNull { pkg ->
            context.packageManager.resolveService(Intent("android.support.customtabs.action.CustomTabsService").setPackage(pkg), 0) != null
        }
    }
}
