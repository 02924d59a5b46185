/*
 * Supplies the watchdog flag's local default and, on a successful remote fetch, stores the fetched
 * value under the same key.
 */
package com.belmerix.news.config

import android.content.Context
import com.app.news.breaking.R
import com.belmerix.launcher3.config.ServerValuesExtension
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The news app's remote values: whether the ANR watchdog runs. */
class NewsServerValues(private val context: Context) : ServerValuesExtension() {

    /**
     * The default comes from a bool resource, read on every access.
     */
    override val defaultValues: Map<String, Any>
        get() = mapOf(WATCHDOG_ENABLED to context.resources.getBoolean(R.bool.config_watch_dog_enabled))

    override fun onSuccess(remoteConfig: FirebaseRemoteConfig) {
        // Written with apply, so the save finishes in the background.
        getServerValuesPrefs(context).edit()
            .putBoolean(WATCHDOG_ENABLED, remoteConfig.getBoolean(WATCHDOG_ENABLED))
            .apply()
    }

    companion object {
        const val WATCHDOG_ENABLED = "watchdog_enabled"
    }
}
