/*
 * Each getInstance call wraps AppSettings.getInstance in a new read-only object; getString gives
 * null for a missing key.
 */
package app.prefs

import android.content.Context
import com.belmerix.base.settings.AppSettings

/** Values about this user and install (advertising id, install version), kept in the app's settings. */
class UserPrefs private constructor(private val settings: AppSettings) {

    fun getString(key: String): String? = settings.getString(key, null)

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = UserPrefs(AppSettings.getInstance(context))
    }
}
