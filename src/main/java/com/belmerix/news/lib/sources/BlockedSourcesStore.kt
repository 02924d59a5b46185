package com.belmerix.news.lib.sources

import android.content.Context
import com.belmerix.launcher3.config.ServerValuesExtension
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The news sources blocked by the server: the remote value "blocked_sources", a comma- or
 * line-separated list of hosts, kept in the "ServerValues" prefs.
 */
class BlockedSourcesStore(private val context: Context) : ServerValuesExtension() {

    override val defaultValues: Map<String, Any>
        get() = mapOf(KEY to "")

    override fun onSuccess(remoteConfig: FirebaseRemoteConfig) {
        getServerValuesPrefs(context).edit().putString(KEY, remoteConfig.getString(KEY)).apply()
    }

    companion object {
        const val KEY = "blocked_sources"

        @JvmStatic
        fun getBlockedSources(context: Context): Set<String> =
            getServerValuesPrefs(context).getString(KEY, "").orEmpty()
                .split(',', '\n').map { it.trim() }.filter { it.isNotEmpty() }.toSet()

        @JvmStatic
        fun blockedSources(context: Context): Set<String> = getBlockedSources(context)
    }
}
