/*
 * Turns matched deep links into task stacks and builds an intent that re-enters them. Both
 * handlers put CustomContentActivity at the bottom of the stack and add FeedArticleActivity on top
 * when the extras describe an article. Analytics run on a background coroutine that the returned
 * stack never waits for. createEnticementIntent encodes a FeedEntry as query parameters under the
 * PARAM_ keys, which handleFeedArticleDeepLink reads back from its extras.
 */
package com.belmerix.news.lib.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import androidx.core.net.toUri
import androidx.annotation.Keep
import app.core.base.util.trackAdjustEvent
import com.belmerix.common.extensions.sendEvent
import com.belmerix.news.lib.R
import com.belmerix.news.lib.activity.CustomContentActivity
import com.belmerix.news.lib.activity.FeedArticleActivity
import com.belmerix.news.lib.deeplinks.annotations.AppDeepLink
import com.belmerix.news.lib.deeplinks.annotations.NewsShareDeepLink
import com.belmerix.news.lib.deeplinks.annotations.WebDeepLink
import com.belmerix.news.lib.model.FeedEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
object DeepLinkIntents {

    /**
     * Keys shared by createEnticementIntent, which writes them, and handleFeedArticleDeepLink,
     * which reads them; renaming one side breaks that round trip.
     */
    const val PARAM_ID = "id"
    const val PARAM_FEED_ID = "feed_id"
    const val PARAM_TITLE = "title"
    const val PARAM_URL = "url"
    const val PARAM_START_WITH_REVEAL = "startWithReveal"

    @AppDeepLink
    @WebDeepLink
    @JvmStatic
    fun handleFeedArticleDeepLink(context: Context, extras: Bundle): TaskStackBuilder? {
        var intent: Intent
        val builder = TaskStackBuilder.create(context)

        // deeplinkdispatch puts the matched URI into the deep_link_uri extra.
        val uri = Uri.parse(extras.getString("deep_link_uri"))

        // verify if host is not what we think it is, then just return a null builder
        val host = uri?.host
        // Only the package name or the app_host_name string is accepted as host; any other host
        // returns null before tracking starts.
        if (host != context.packageName && host != context.getString(R.string.app_host_name)) return null

        // Fire-and-forget on Dispatchers.Default: navigation doesn't wait, and the coroutine isn't
        // tied to any lifecycle.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val key = uri?.lastPathSegment
                val params = mapOf(
                    PARAM_ID to (extras.getString(PARAM_ID) ?: ""),
                    "key" to (key ?: "")
                )

                // os-push and enticement each send one sendEvent and one trackAdjustEvent call;
                // any other last segment tracks nothing.
                when (key) {
                    "os-push" -> {
                        // track push notification deep link opened
                        sendEvent(context, "push_notification_click", params)

                        // track push notification deep link opened on adjust
                        trackAdjustEvent(context.getString(R.string.push_notification_clicked_adjust_id))
                    }

                    "enticement" -> {
                        // track enticement deeplink opened
                        sendEvent(context, "enticement_clicked", params)

                        // track enticement deeplink opened on adjust
                        trackAdjustEvent(context.getString(R.string.enticement_clicked_adjust_id))
                    }
                }
            } catch (e: Throwable) {
                // tracking failures are ignored
            }
        }

        intent = Intent(context, CustomContentActivity::class.java)
        builder.addNextIntent(intent)

        try {
            val title = extras.getString(PARAM_TITLE)
            val url = extras.getString(PARAM_URL)

            // The article is added only for a non-empty title and an http or https url; otherwise
            // the stack holds just CustomContentActivity.
            if (!title.isNullOrEmpty() && !url.isNullOrEmpty() && isWebUrl(url)) {
                // Missing or non-numeric values fall back, so id "12a" gives 0 and a missing
                // feed_id gives -1.
                val id = extras.getString(PARAM_ID)?.toLongOrNull() ?: 0L
                val feedId = extras.getString(PARAM_FEED_ID)?.toLongOrNull() ?: -1L
                
                val feedEntry = FeedEntry(id, feedId, url, title = title)
                // This is true only for "true" in any letter case, so null or "yes" gives false.
                intent = FeedArticleActivity.newIntent(context, feedEntry, extras.getString(PARAM_START_WITH_REVEAL).toBoolean())
                builder.addNextIntent(intent)
            }
        } catch (e: Throwable) {
            // the article is skipped when its extras can't be used
        }

        return builder
    }

    private fun isWebUrl(url: String): Boolean {
        // Lowercasing lets HTTPS match, and a url without a scheme yields null and is rejected.
        val scheme = Uri.parse(url).scheme?.lowercase()
        return scheme == "http" || scheme == "https"
    }

    @NewsShareDeepLink
    @JvmStatic
    fun handleNewsShareDeepLink(context: Context, extras: Bundle): TaskStackBuilder {
        var intent: Intent
        val builder = TaskStackBuilder.create(context)

        // Missing extras are sent as "0", so each event carries all three keys.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                // track deep link opened
                sendEvent(
                    context,
                    "deeplink_clicked",
                    mapOf(
                        "id" to (extras.getString("article_id") ?: "0"),
                        "title" to (extras.getString("article_page") ?: "0"),
                        "key" to (extras.getString("rel") ?: "0"),
                    )
                )
            } catch (e: Throwable) {
                // tracking failures are ignored
            }
        }

        val uri = extras.getString("deep_link_uri")
        intent = Intent(context, CustomContentActivity::class.java)
        builder.addNextIntent(intent)

        // Unlike the feed article handler, no host is checked and null is never returned. The
        // whole URI becomes the article link, with id 0 and feedId -1.
        if (!uri.isNullOrEmpty()) {
            val feedEntry = FeedEntry(0L, -1L, uri.toString())
            intent = FeedArticleActivity.newIntent(context, feedEntry, startWithReveal = true)
            builder.addNextIntent(intent)
        }

        return builder
    }

    class EnticementIntents {
        companion object {
            @JvmStatic
            fun createEnticementIntent(context: Context, feedEntry: FeedEntry): Intent {
                return Intent(Intent.ACTION_VIEW)
                    .setPackage(context.packageName)
                    .setData(
                        "app://${context.packageName}/enticement".toUri()
                            .buildUpon()
                            .appendQueryParameter(PARAM_ID, feedEntry.id.toString())
                            .appendQueryParameter(PARAM_FEED_ID, feedEntry.feedId.toString())
                            .appendQueryParameter(PARAM_TITLE, feedEntry.title)
                            .appendQueryParameter(PARAM_URL, feedEntry.link)
                            .appendQueryParameter(
                                PARAM_START_WITH_REVEAL,
                                context.resources.getBoolean(R.bool.config_interstitial_ads_enabled)
                                    .toString()
                            )
                            .build()
                    )
            }
        }
    }
}
