package app.shared.news.feed.prefs

import android.content.Context
import com.belmerix.base.settings.AppSettings

/** The settings that push messages follow (the defaults are written at start-up). */
class AppPreferences private constructor() {
    fun getBoolean(context: Context, key: String): Boolean = AppSettings.getInstance(context).getBoolean(key, false)

    companion object {
        private val instance = AppPreferences()

        @JvmStatic
        fun get() = instance
    }
}
