package app.shared.news.feed.notification.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.belmerix.news.lib.R

/**
 * The notification of a pushed article: the data's channel_id, channel_name, article_url and title.
 * A tap opens the article through the app's os-push link.
 */
class NewsNotification(private val data: Map<String, String>) {
    private val channelId get() = data.getValue("channel_id")
    private val articleUrl get() = data.getValue("article_url")

    val id: Int get() = articleUrl.hashCode()

    fun createChannel(context: Context, notificationManager: NotificationManagerCompat) =
        notificationManager.createNotificationChannel(NotificationChannel(channelId, data.getValue("channel_name"), NotificationManager.IMPORTANCE_HIGH))

    fun buildNotification(context: Context): Notification {
        val title = data["title"] ?: data.getValue("channel_name")
        val link = Uri.parse("app://${context.packageName}/os-push").buildUpon()
            .appendQueryParameter("id", data["id"] ?: "")
            .appendQueryParameter("title", title)
            .appendQueryParameter("url", articleUrl)
            .build()
        val open = Intent(Intent.ACTION_VIEW, link).setPackage(context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_stat_logo)
            .setContentTitle(data.getValue("channel_name"))
            .setContentText(title)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
    }
}
