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
            // Broadcasts without component_name are ignored, and all errors are swallowed.
            intent.getStringExtra(extraComponentName)?.also { componentString ->
                val appId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
                // A malformed component string yields null, which is logged as "none".
                val className = ComponentName.unflattenFromString(componentString)?.className

                FeedEntryUtils.logEvent(
                    context, "appwidget_added", mapOf(
                        "id" to appId.toString(),
                        "class_name" to (className ?: "none")
                    )
                )
            }
        }
    }

    companion object {

        private const val extraComponentName = "component_name"

        /**
         * Request code 0 with FLAG_UPDATE_CURRENT means every call shares one PendingIntent, and
         * each call replaces the previous component_name extra.
         */
        fun createPendingIntent(context: Context, cn: ComponentName): PendingIntent {
            return PendingIntent.getBroadcast(
                context, 0, Intent(context, AppWidgetPinnedReceiver::class.java)
                    .putExtra(extraComponentName, cn.flattenToString()), PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }
}
