/*
 * Logs an "appwidget_added" analytics event when a broadcast built by createPendingIntent arrives.
 * The event reads the widget id and the class of the flattened component name that the broadcast
 * carries.
 */
package com.belmerix.news.lib.receiver

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.belmerix.launcher3.util.FeedEntryUtils

class AppWidgetPinnedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        runCatching {
            intent.getStringExtra(EXTRA_COMPONENT_NAME)?.also { componentString ->
                val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
                val className = ComponentName.unflattenFromString(componentString)?.className

                FeedEntryUtils.logEvent(
                    context, "appwidget_added", mapOf(
                        "id" to appWidgetId.toString(),
                        "class_name" to (className ?: "none")
                    )
                )
            }
        }
    }

    companion object {

        private const val EXTRA_COMPONENT_NAME = "component_name"

        /**
         * Request code 0 with FLAG_UPDATE_CURRENT maps every call to the same PendingIntent, whose
         * component extra is replaced by the latest call.
         */
        fun createPendingIntent(context: Context, componentName: ComponentName): PendingIntent {
            return PendingIntent.getBroadcast(
                context, 0, Intent(context, AppWidgetPinnedReceiver::class.java)
                    .putExtra(EXTRA_COMPONENT_NAME, componentName.flattenToString()), PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }
}
