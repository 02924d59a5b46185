package com.belmerix.base.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The app's one settings file (the default preferences, named by the string SHARED_PREFERENCES_KEY),
 * with one-line writers and listener registration beside the SharedPreferences API.
 */
class AppSettings(val context: Context) :
    SharedPreferences by PreferenceManager.getDefaultSharedPreferences(context) {

    fun putBoolean(key: String, value: Boolean) = edit().putBoolean(key, value).apply()

    fun putString(key: String, value: String?) = edit().putString(key, value).apply()

    fun putLong(key: String, value: Long) = edit().putLong(key, value).apply()

    fun putInt(key: String, value: Int) = edit().putInt(key, value).apply()

    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        registerOnSharedPreferenceChangeListener(listener)

    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        unregisterOnSharedPreferenceChangeListener(listener)

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = AppSettings(context.applicationContext)
    }
}
