/*
 * Draws the news-feed widget and handles the broadcasts that its refresh button and list rows send
 * back. buildRemoteViews wires up the header and binds the list to NewsFeedAppWidgetService. Logo
 * and search open CustomContentActivity, the title reopens NewsFeedAppWidgetActivity, and refresh
 * broadcasts action.REFRESH_FEED with the widget's stored feed id. Row clicks are merged into an
 * action.OPEN_ARTICLE broadcast template. onReceive turns that broadcast into an activity stack
 * and a refresh into a one-time FeedSyncWorker run, then passes every intent to the base class for
 * the standard widget callbacks. Per-widget feed ids and names live in preferences under keys
 * ending in the widget id, and getFeedId and buildRemoteViews read them.
 */
package com.belmerix.news.lib.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import app.common.extensions.preferences
import app.common.extensions.showToast
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import app.resources2.ViewIds
import com.belmerix.news.lib.activity.CustomContentActivity
import com.belmerix.news.lib.activity.FeedArticleActivity
import com.belmerix.news.lib.model.FeedEntry
import com.belmerix.news.lib.model.RssFeed
import com.belmerix.news.lib.service.FeedSyncWorker
import timber.log.Timber

class NewsFeedAppWidgetProvider : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("onReceive: action = ${intent.action}")
        // This broadcast comes from the list's template intent merged with a row's fill-in intent,
        // which carries click_extras.
        if (intent.action == "action.OPEN_ARTICLE") {
            intent.extras?.getBundle("click_extras")?.getParcelable<FeedEntry>(
                "feed_entry"
            ).also { feedEntry ->
                ArrayList<Intent>().apply {
                    add(CustomContentActivity.createIntent(context))
                    feedEntry?.let { feedEntry ->
                        add(FeedArticleActivity.createIntent(context, feedEntry))
                    }
                    check(isNotEmpty()) { "No intents added to TaskStackBuilder; cannot startActivities" }
                    val intents = toTypedArray()
                    // Only the root copy gets the flags. NEW_TASK is needed to start activities
                    // from a receiver's context, and CLEAR_TASK makes this stack replace any
                    // existing task.
                    intents[0] = Intent(intents[0]).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME) }
                    ContextCompat.startActivities(context, intents, null)
                }
            }
        } else if (intent.action == "action.REFRESH_FEED") {
            // feed_id was captured when the views were built, and a missing extra gives 0.
            FeedSyncWorker.scheduleOneTimeSync(
                context,
                intent.getLongExtra("feed_id", 0)
            )
            context.showToast(ResourceIds.toast_refreshing_feed)
        }
        // Lets AppWidgetProvider dispatch the standard widget actions, such as update, to onUpdate
        // and the other callbacks.
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        Timber.d("onUpdate: ")
        for (appWidgetId in appWidgetIds) {
            "onUpdate:onPostExecute: appwidget id = $appWidgetId".also { Timber.d(it) }
            // Every listed widget gets a complete new view set, not a partial update.
            appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(context, appWidgetId))
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    companion object {

        /**
         * Called from onUpdate and again by the configuration activity after a feed is picked.
         */
        fun buildRemoteViews(context: Context, appWidgetId: Int): RemoteViews = RemoteViews(context.packageName, LayoutIds.appwidget_news_feed).apply {
            // Host the header
            setOnClickPendingIntent(ViewIds.logo, PendingIntent.getActivity(context, 0, CustomContentActivity.createIntent(context), PendingIntent.FLAG_UPDATE_CURRENT))
            // Until a feed name is stored for this widget, the title shows the app name.
            setTextViewText(ViewIds.title, context.preferences().getString("appwidget_news_feed_name_$appWidgetId", context.getString(ResourceIds.app_name)))
            setOnClickPendingIntent(ViewIds.title, PendingIntent.getActivity(context, 0, Intent(context, NewsFeedAppWidgetActivity::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_CONFIGURE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // Using the intent's own URI as data puts the widget id into filterEquals. Intents
                // for different widgets, all with request code 0, therefore get separate
                // PendingIntents and keep their own extras under FLAG_UPDATE_CURRENT.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }, PendingIntent.FLAG_UPDATE_CURRENT))
            setOnClickPendingIntent(ViewIds.search, PendingIntent.getActivity(context, 0, CustomContentActivity.createIntent(context, true), PendingIntent.FLAG_UPDATE_CURRENT))
            setOnClickPendingIntent(ViewIds.refresh, PendingIntent.getBroadcast(context, 0, Intent(context, NewsFeedAppWidgetProvider::class.java).apply {
                action = "action.REFRESH_FEED"
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // The feed id is fixed when the views are built, so a feed change only applies
                // after the views are rebuilt.
                putExtra("feed_id", getFeedId(context, appWidgetId))
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }, PendingIntent.FLAG_UPDATE_CURRENT))
            // The service intent carries the widget id to the factory, and its URI data keeps each
            // widget's factory separate.
            setRemoteAdapter(ViewIds.list_view,
                Intent(context, NewsFeedAppWidgetService::class.java).apply {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                }
            )
            // empty_text shows whenever the factory reports zero items.
            setEmptyView(ViewIds.list_view, ViewIds.empty_text)

            // Clicks on list items are broadcast back to this provider.
            setPendingIntentTemplate(ViewIds.list_view, PendingIntent.getBroadcast(context, 0, Intent(context, NewsFeedAppWidgetProvider::class.java).apply {
                action = "action.OPEN_ARTICLE"
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }, PendingIntent.FLAG_UPDATE_CURRENT))

            // With no stored feed (0), the empty view becomes a setup prompt that opens
            // configuration when tapped. The list service still falls back to top stories.
            if(getFeedId(context, appWidgetId, 0L) == 0L){
                setTextViewText(ViewIds.empty_text, context.getString(ResourceIds.appwidget_setup_text))
                PendingIntent.getActivity(context, 0, Intent(context, NewsFeedAppWidgetActivity::class.java).setAction(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    .apply { data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME)) }, PendingIntent.FLAG_UPDATE_CURRENT).run {
                    setOnClickPendingIntent(
                        ViewIds.empty_text,
                        this
                    )
                }
            }
        }


        /**
         * Returns `feedId` when nothing is stored. Callers pass 0 to detect an unconfigured
         * widget, or the top-stories id to apply the fallback.
         */
        fun getFeedId(context: Context, appWidgetId : Int, feedId: Long = 0L): Long =
            context.preferences().getLong("appwidget_news_feed_id_$appWidgetId", feedId)

        /**
         * Reloads the list only in widgets whose feed is `rssFeed`: the stored one, or top stories
         * for a widget with none stored, as the list service falls back to.
         */
        fun notifyFeedChanged(context: Context, rssFeed:RssFeed){
            // Example: if top stories has id 5, an unconfigured widget reads 5 and matches, while
            // a widget storing 8 does not. For any other feed the fallback is 0, so unconfigured
            // widgets match only a feed whose id is 0.
            val fallbackFeedId = if (rssFeed.name == context.getString(ResourceIds.feed_title_top_stories)) rssFeed.id else 0L
            AppWidgetManager.getInstance(context).getAppWidgetIds(
                ComponentName(
                    context,
                    NewsFeedAppWidgetProvider::class.java
                )
            ).forEach { appWidgetId ->
                if(getFeedId(
                        context,
                        appWidgetId,
                        fallbackFeedId
                    ) == rssFeed.id){
                    // Only the list reloads; the header views are not rebuilt here.
                    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, ViewIds.list_view)
                }
            }

        }

    }

}
