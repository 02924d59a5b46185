/*
 * Draws the search widget. For each widget id passed to onUpdate, it builds a layout whose hint is
 * search_with_ filled with the app name, and whose search bar opens CustomContentActivity. It then
 * pushes that layout to the widget, and no state is kept between updates.
 */
package com.belmerix.news.lib.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import app.resources2.ViewIds
import com.belmerix.news.lib.activity.CustomContentActivity

class NewsSearchAppWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        appWidgetIds.forEach { appWidgetId ->
            RemoteViews(context.packageName, LayoutIds.appwidget_news_search).apply {
                setTextViewText(ViewIds.search_src_text, context.getString(ResourceIds.search_with_, context.getString(ResourceIds.app_name)))
                // This uses the same createIntent(context, true) as the news-feed widget's search
                // button. With request code 0 and no per-widget data, all instances share one
                // PendingIntent.
                setOnClickPendingIntent(ViewIds.search_bar, PendingIntent.getActivity(context, 0, CustomContentActivity.createIntent(context, true), PendingIntent.FLAG_UPDATE_CURRENT))
                appWidgetManager.updateAppWidget(appWidgetId, this)
            }
        }
    }

}
