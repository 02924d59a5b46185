package app.resources2.news

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.belmerix.news.lib.R
import com.belmerix.news.lib.activity.NewsPushActivity

/** The news alarm's notification: it opens the lock-screen news (NewsPushActivity), over the lock screen too. */
class NewsNotifier private constructor() {

    fun showNotification(context: Context) {
        val channelId = context.getString(R.string.notif_channel_id_news_updates)
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(NotificationChannel(channelId,
            context.getString(R.string.notif_channel_title_news_updates), NotificationManager.IMPORTANCE_HIGH))
        val intent = Intent(context, NewsPushActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val open = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        manager.notify(NOTIFICATION_ID, NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_stat_logo)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.notif_channel_title_news_updates))
            .setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
            .setAutoCancel(true)
            .setContentIntent(open)
            .setFullScreenIntent(open, true)
            .build())
    }

    companion object {
        const val NOTIFICATION_ID = 616
        private val instance = NewsNotifier()

        @JvmStatic
        fun getInstance() = instance
    }
}
