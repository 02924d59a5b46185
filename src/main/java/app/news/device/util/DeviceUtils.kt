/*
 * Reads the system setting firebase.test.lab. Only the exact string "true" counts, and an absent
 * setting gives false.
 */
package app.news.device.util

import android.content.ContentResolver
import android.provider.Settings

object DeviceUtils {
    /** True on a Firebase Test Lab device, where sign-in and tracking are skipped. */
    @JvmStatic
    fun isDisabled(contentResolver: ContentResolver): Boolean =
        "true" == Settings.System.getString(contentResolver, "firebase.test.lab")
}
