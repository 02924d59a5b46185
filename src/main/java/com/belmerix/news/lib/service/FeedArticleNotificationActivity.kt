/*
 * Runs as a short-lived screen opened from a feed article notification. It first cancels the
 * notification whose id came in the intent. It then compares the intent action, prefixed with the
 * package name, to pick a path: store the entry's source as a blocked news source and show a
 * snackbar, or open the share dialog for the entry. Each path logs an analytics event once it has
 * acted, and the activity finishes right away whatever the action was.
 */
package com.belmerix.news.lib.service

import android.os.Bundle
import app.notifications.NotificationHelper
import app.resources2.R
import com.belmerix.news.lib.db.NewsSourceDao
import dagger.hilt.android.AndroidEntryPoint
import shared.app.news.activity.BaseActivity
import app.utils.logFirebaseAnalyticsEvent
import app.utils.showSnackbar
import com.belmerix.news.lib.activity.ShareArticleDialogActivity
import com.belmerix.news.lib.model.FeedEntry
import com.belmerix.news.lib.model.NewsSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This activity handles actions from feed article notifications: blocking the entry's source or sharing the article.
 */
@AndroidEntryPoint(BaseActivity::class)
class FeedArticleNotificationActivity : Hilt_FeedArticleNotificationActivity() {

    /**
     * Written to only from the IO coroutine below, to store the blocked source.
     */
    @Inject lateinit var newsSourceDao: NewsSourceDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id extra gives 0, so cancel is still called, with id 0.
        intent?.let { intent ->
            NotificationHelper(this).cancel(intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0))
        }

        val action = intent?.action
        // Actions are namespaced by the running app's package name, so the sender must build them
        // the same way, as packageName followed by ".action.BLOCK_SOURCE".
        if (action == "${packageName}$ACTION_BLOCK_SOURCE") {
            intent?.getParcelableExtra<FeedEntry>(EXTRA_FEED_ENTRY)?.let { feedEntry ->
                if (feedEntry.source != null && feedEntry.source!!.isNotEmpty()
                        && feedEntry.sourceUrl != null && feedEntry.sourceUrl!!.isNotEmpty()) {
                    // The insert runs on a detached IO scope that is not tied to this activity, so
                    // it keeps going after finish(); the snackbar and log below do not wait for
                    // it.
                    CoroutineScope(Dispatchers.IO).launch {
                        // Both flags are passed as false and then set again below, leaving the
                        // stored source with favorite false and blocked true.
                        val newsSource = NewsSource(feedEntry.source!!, feedEntry.sourceUrl!!, false, false)
                        newsSource.favorite = false
                        newsSource.blocked = true
                        newsSourceDao.insert(newsSource)
                    }

                    showSnackbar(getString(R.string.blocked_sources_snackbar, feedEntry.source))
                    logFirebaseAnalyticsEvent(ENTICEMENT_ACTION_TRACKING_LABEL, mapOf(
                            "action" to ACTION_BLOCK_SOURCE,
                            "source" to (feedEntry.source ?: "no source")
                    ))
                }
            }
        }
        else if (action == "${packageName}$ACTION_SHARE_ARTICLE") {
            intent?.getParcelableExtra<FeedEntry>(EXTRA_FEED_ENTRY)?.let { feedEntry ->
                ShareArticleDialogActivity.start(this, feedEntry)
                logFirebaseAnalyticsEvent(ENTICEMENT_ACTION_TRACKING_LABEL, mapOf(
                        "action" to ACTION_SHARE_ARTICLE,
                        "source" to (feedEntry.source ?: "no source")
                ))
            }
        }

        // Reached on every path, including an unknown action or a missing entry, so this activity
        // never stays on screen.
        finish()
    }

    companion object {
        private const val EXTRA_NOTIFICATION_ID = "notification_id"
        private const val EXTRA_FEED_ENTRY = "feed_entry"
        private const val ACTION_BLOCK_SOURCE = ".action.BLOCK_SOURCE"
        private const val ACTION_SHARE_ARTICLE = ".action.SHARE_ARTICLE"
        private const val ENTICEMENT_ACTION_TRACKING_LABEL = "enticement_action_name"
    }

}
