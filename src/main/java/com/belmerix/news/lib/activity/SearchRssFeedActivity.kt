/*
 * Opens the feed screen on a one-off feed built from a search query.
 */
package com.belmerix.news.lib.activity

import android.content.Context
import android.content.Intent
import app.news.article.SearchUrls
import com.belmerix.news.lib.model.RssFeed
import java.net.URLEncoder

/** The news search: the results of a query, shown as a feed of their own that is not stored. */
class SearchRssFeedActivity : SingleRssFeedActivity() {

    override fun getScreenName(): String = "news_search"

    companion object {
        @JvmStatic
        fun start(context: Context, query: String) {
            // The query is URL-encoded as UTF-8 before going into the address, so "climate change"
            // becomes "climate+change"; the feed takes RssFeed.NONE as its id and the raw query as
            // its name.
            val feed = RssFeed(RssFeed.NONE, query, SearchUrls.buildSearchUrl(context, URLEncoder.encode(query, "UTF-8")), null, null, null, RssFeed.TYPE_TRENDING)
            context.startActivity(Intent(context, SearchRssFeedActivity::class.java).putExtra("feed", feed))
        }
    }
}
