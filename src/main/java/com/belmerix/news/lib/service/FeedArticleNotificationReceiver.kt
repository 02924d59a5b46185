/*
 * Tracks when feed article notifications are dismissed. createPendingIntent builds the broadcast
 * that carries the feed and the entry, tagged with a package-prefixed dismiss action. onReceive
 * acts only on that action: it gathers the feed name and the entry source when they are non-empty,
 * and logs them as one analytics event.
 */
package com.belmerix.news.lib.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.resources2.base.BaseReceiver
import app.utils.logFirebaseAnalyticsEvent
import com.belmerix.news.lib.model.FeedEntry
import com.belmerix.news.lib.model.RssFeed
import timber.log.Timber

/**
 * This receiver logs an analytics event with the feed name and the entry's source
 * when a feed article notification is dismissed.
 */
class FeedArticleNotificationReceiver : BaseReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        Timber.d("onReceive: action = [${intent.action}]")

        // Any other action is ignored without logging.
        when(intent.action) {
            "${context.packageName}$ACTION_DISMISS" -> {
                // Holds at most two keys, which reuse the extra names: "feed" maps to the feed's
                // name, and "feed_entry" maps to the entry's source rather than the entry itself.
                val params = HashMap<String, String>(2)
                intent.getParcelableExtra<RssFeed?>(EXTRA_FEED)?.let { feed ->
                    if (feed.name != null && feed.name!!.isNotEmpty()) {
                        params[EXTRA_FEED] = feed.name!!
                    }
                }
                intent.getParcelableExtra<FeedEntry?>(EXTRA_FEED_ENTRY)?.let { feedEntry ->
                    if (feedEntry.source != null && feedEntry.source!!.isNotEmpty()) {
                        params[EXTRA_FEED_ENTRY] = feedEntry.source!!
                    }
                }
                // Logged even when both values were missing or empty, in which case the params map
                // is empty.
                context.logFirebaseAnalyticsEvent(ENTICEMENT_DISMISS_TRACKING_LABEL, params)
            }
        }
    }

    companion object {
        private const val ACTION_DISMISS = ".action.DISMISS"
        private const val EXTRA_FEED = "feed"
        private const val EXTRA_FEED_ENTRY = "feed_entry"
        private const val ENTICEMENT_DISMISS_TRACKING_LABEL = "enticement_dismissed"

        /**
         * Either argument may be null; a null extra is read back as null in onReceive and its key
         * is skipped. With FLAG_UPDATE_CURRENT, a matching PendingIntent with the same requestCode
         * gets its extras replaced by these.
         */
        fun createPendingIntent(context: Context, requestCode: Int, feed: RssFeed?, feedEntry: FeedEntry?): PendingIntent {
            val intent = Intent(context, FeedArticleNotificationReceiver::class.java)
                    .setAction("${context.packageName}$ACTION_DISMISS")
                    .putExtra(EXTRA_FEED, feed)
                    .putExtra(EXTRA_FEED_ENTRY, feedEntry)
            return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

}
