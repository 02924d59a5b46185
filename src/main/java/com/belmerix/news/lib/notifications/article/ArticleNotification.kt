package com.belmerix.news.lib.notifications.article

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.belmerix.news.lib.R
import com.belmerix.news.lib.activity.CustomContentActivity
import com.belmerix.news.lib.deeplinks.DeepLinkIntents
import com.belmerix.news.lib.model.FeedEntry
import com.belmerix.news.lib.service.FeedArticleNotificationReceiver

/** One article's notification: a tap opens the main screen and the article, dismissing it is logged. */
class ArticleNotification(private val channelId: String, private val channelName: String, private val feedEntry: FeedEntry) {

    /** No fixed id: the caller picks one. */
    val id: Int = 0

    fun createChannel(context: Context, notificationManager: NotificationManagerCompat) =
        notificationManager.createNotificationChannel(NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT))

    fun build(context: Context, vararg actions: NotificationCompat.Action): Notification {
        val requestCode = feedEntry.id.toInt()
        val intents = arrayOf(Intent(context, CustomContentActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
            DeepLinkIntents.EnticementIntents.createEnticementIntent(context, feedEntry))
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_stat_logo)
            .setColor(ContextCompat.getColor(context, R.color.colorAccent))
            .setContentTitle(feedEntry.title)
            .setContentText(feedEntry.source)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivities(context, requestCode, intents, PendingIntent.FLAG_UPDATE_CURRENT))
            .setDeleteIntent(FeedArticleNotificationReceiver.createPendingIntent(context, requestCode, null, feedEntry))
            .apply { actions.forEach { addAction(it) } }
            .build()
    }
}
