package com.belmerix.news.lib.util

import android.content.Context
import com.belmerix.analytics.core.Analytics
import com.belmerix.news.lib.model.FeedEntry

object NewsMetrics {
    /** Logs a tap on an article, with where it was tapped. */
    @JvmStatic
    fun logArticleClick(context: Context, entry: FeedEntry, source: String) {
        Analytics.getInstance(context).logEvent(
            "article_click",
            mapOf("source" to source, "title" to entry.title.orEmpty(), "aff" to entry.source.orEmpty()),
            null
        )
    }
}
