/*
 * Keeps the whole set under one key of a private preferences file. Reading gives an empty set when
 * none is stored, and writing replaces the set, saved in the background by apply.
 */
package app.news.common.util

import android.content.Context

/** The forum users this user has blocked (their uids), kept on the device. */
object ForumUserPrefs {
    private const val KEY_BLOCKED_USER_IDS = "blocked_user_ids"

    private fun prefs(context: Context) = context.getSharedPreferences("forum_user_prefs", Context.MODE_PRIVATE)

    fun getBlockedUserIds(context: Context): Set<String> = prefs(context).getStringSet(KEY_BLOCKED_USER_IDS, null).orEmpty()

    fun setBlockedUserIds(context: Context, ids: Set<String>) = prefs(context).edit().putStringSet(KEY_BLOCKED_USER_IDS, ids).apply()
}
