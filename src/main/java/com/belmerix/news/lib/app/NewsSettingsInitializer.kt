/*
 * Writes the default preference values from custom_content_preferences into the app's shared
 * preferences file once, then returns the app settings. A flag kept in its own preferences file
 * records that the defaults have been applied.
 */
package com.belmerix.news.lib.app

import android.content.Context
import androidx.annotation.Keep
import androidx.preference.PreferenceManager
import androidx.startup.Initializer
import app.resources2.ResourceIds
import com.belmerix.base.settings.AppSettings
import com.belmerix.base.util.getSettings
import app.resources2.Xml

@Keep
class NewsSettingsInitializer : Initializer<AppSettings> {
    override fun dependencies(): List<Class<out Initializer<*>>> =
            emptyList()

    override fun create(context: Context): AppSettings {
        // This is the name of the preferences file that the defaults are written to, taken from
        // the settings object's context.
        val sharedPreferencesName = getSettings(context).context.getString(ResourceIds.SHARED_PREFERENCES_KEY)
        val rid = Xml.custom_content_preferences
        val defaultValuesPrefs = context.getSharedPreferences("_has_set_default_values", Context.MODE_PRIVATE)
        // After the flag is set, defaults added to the XML later are never written by this code.
        if (!defaultValuesPrefs.getBoolean("_has_set_default_values", false)) {
            val preferenceManager = PreferenceManager(context)
            preferenceManager.sharedPreferencesName = sharedPreferencesName
            preferenceManager.sharedPreferencesMode = Context.MODE_PRIVATE
            // Inflating the hierarchy through a manager bound to that file lets each preference
            // store its default value there.
            preferenceManager.inflateFromResource(context, rid, null)
            // The flag is written only after inflation succeeds, so if inflation fails it is
            // retried on the next start.
            defaultValuesPrefs.edit().putBoolean("_has_set_default_values", true).apply()
        }
        return getSettings(context)
    }
}
