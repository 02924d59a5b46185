package com.belmerix.news.lib.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.ui.listeners.BaseAuthActivity
import com.belmerix.news.lib.model.FeedEntry

/** The article screen. */
class FeedArticleActivity : BaseAuthActivity() {

    companion object {
        const val EXTRA_FEED_ENTRY = "feed_entry"

        @JvmStatic
        fun createIntent(context: Context, feedEntry: FeedEntry): Intent =
            Intent(context, FeedArticleActivity::class.java).putExtra(EXTRA_FEED_ENTRY, feedEntry)

        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, feedEntry: FeedEntry, startWithReveal: Boolean = false): Intent =
            createIntent(context, feedEntry)

        @JvmStatic
        fun start(activity: Activity, feedEntry: FeedEntry) = activity.startActivity(createIntent(activity, feedEntry))
    }
}
