package com.belmerix.launcher3.config

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.Keep

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Extension of server values to be registered with [ServerValuesWorker]
 * via [ServerValuesWorker.enqueue]
 */
@Keep
abstract class ServerValuesExtension {

    /**
     * Called first to populate defaults for firebase remote config.
     *
     * @return map of default values to be set
     */
    abstract val defaultValues: Map<String, Any>

    /**
     * Called when fetched values were activated.
     *
     * @param remoteConfig that was fetched
     */
    abstract fun onSuccess(remoteConfig: FirebaseRemoteConfig)

    companion object {

        // Every getter in SharedServerValues and every onSuccess write use this one file, so
        // listeners added through register see server updates.
        const val SERVER_VALUES_PREFS_NAME = "ServerValues"

        @JvmStatic
        fun register(context: Context, listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
            // The same file is returned on each call, so listeners attached here fire for keys
            // written by onSuccess.
            getServerValuesPrefs(context).registerOnSharedPreferenceChangeListener(listener)
        }

        @JvmStatic
        fun unregister(context: Context, listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
            getServerValuesPrefs(context).unregisterOnSharedPreferenceChangeListener(listener)
        }

        @JvmStatic
        fun getServerValuesPrefs(context: Context): SharedPreferences {
            return context.getSharedPreferences(SERVER_VALUES_PREFS_NAME, Context.MODE_PRIVATE)
        }
    }
}
