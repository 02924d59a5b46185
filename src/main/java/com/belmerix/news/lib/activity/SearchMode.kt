/*
 * Lists the two search targets the search bar offers and maps each one to a localized label from
 * string resources.
 */
package com.belmerix.news.lib.activity

import android.content.Context
import com.belmerix.news.lib.R

enum class SearchMode {
    WEB, NEWS;

    fun getDisplayName(context: Context): String {
        return when (this) {
            WEB -> context.getString(R.string.search_the_web)
            NEWS -> context.getString(R.string.search_the_news)
        }
    }
}
