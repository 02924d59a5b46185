/*
 * The fallback that openCustomTab calls: by default a plain view intent for the address, and
 * subclasses may override openUri.
 */
package app.common.customtabs

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens an address in whatever handles it, when no browser offers Custom Tabs. */
open class LaunchCallback {
    open fun openUri(activity: Activity, uri: Uri) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
