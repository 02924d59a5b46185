/*
 * Inflates the custom_content_preferences screen and makes this fragment the click listener of
 * every preference in it, walking nested groups depth-first, so a subclass handles all taps in one
 * onPreferenceClick.
 */
package com.belmerix.news.lib.activity

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import app.resources2.Xml

/** The settings of custom_content_preferences; a tap on any of them goes to [onPreferenceClick]. */
abstract class BaseSettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(Xml.custom_content_preferences, rootKey)
        listenTo(preferenceScreen)
    }

    private fun listenTo(group: PreferenceGroup) {
        for (i in 0 until group.preferenceCount) {
            val preference = group.getPreference(i)
            preference.onPreferenceClickListener = this
            // Groups get the listener too and are then descended into, so preferences inside
            // categories or nested screens are covered at any depth.
            if (preference is PreferenceGroup) listenTo(preference)
        }
    }
}
