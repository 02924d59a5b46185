package com.belmerix.news.lib.toolbar

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.app.news.breaking.R
import com.belmerix.news.lib.activity.CustomContentActivity

/** The persistent "toolbar" notification: a tap opens the news screen with its search focused. */
object ToolbarNotification {
    const val NOTIFICATION_ID = 615
    private const val CHANNEL_ID = "toolbar"

    @JvmStatic
    fun show(context: Context) {
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(context.getString(R.string.cat_toolbar))
                .build()
        )
        val intent = PendingIntent.getActivity(
            context, NOTIFICATION_ID, CustomContentActivity.createIntent(context, true),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.search_the_news))
            .setContentIntent(intent)
            .setOngoing(true)
            .setShowWhen(false)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
        if (manager.areNotificationsEnabled()) {
            manager.notify(NOTIFICATION_ID, notification)
        }
    }
}
