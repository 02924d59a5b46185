package com.belmerix.news.lib.sources

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.belmerix.launcher3.config.ServerValuesExtension
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The hosts of blocked news sources: those the server blocks (the remote value "blocked_sources", a
 * comma- or line-separated list kept in the "ServerValues" prefs) and those the user blocked
 * (news_source rows marked blocked).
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
                .split(',', '\n').map { it.trim() }.filter { it.isNotEmpty() }.toSet() + userBlockedSources(context)

        /** Read straight from the database file, which may be opening at the time. */
        private fun userBlockedSources(context: Context): Set<String> {
            val file = context.getDatabasePath("feed.db")
            if (!file.exists()) return emptySet()
            return runCatching {
                SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                    db.rawQuery("SELECT url FROM news_source WHERE blocked = ?", arrayOf("1")).use { rows ->
                        generateSequence { if (rows.moveToNext()) rows.getString(0) else null }
                            .mapNotNull { Uri.parse(it).host ?: it }.toSet()
                    }
                }
            }.getOrDefault(emptySet())
        }

        @JvmStatic
        fun blockedSources(context: Context): Set<String> = getBlockedSources(context)
    }
}
