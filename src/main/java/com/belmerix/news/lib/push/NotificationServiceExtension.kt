/*
 * Handles each OneSignal remote notification. It logs an analytics event describing the push.
 * Then, when the push carries additional data, it creates a high-importance silent channel and
 * attaches ArticleNotificationCustomizer to a mutable copy of the notification. Logging and
 * customization run in separate runCatching blocks, so a logging failure never stops display.
 * complete is called with the copy whether customization succeeds or throws.
 */
package com.belmerix.news.lib.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.annotation.Keep
import androidx.core.app.NotificationManagerCompat
import com.belmerix.launcher3.util.FeedEntryUtils
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import timber.log.Timber

@Keep
class NotificationServiceExtension : OneSignal.OSRemoteNotificationReceivedHandler {

    override fun remoteNotificationReceived(context: Context, notificationReceivedEvent: OSNotificationReceivedEvent) {
        Timber.d("remoteNotificationReceived:")
        val notification = notificationReceivedEvent.notification
        val displayBuilder = notification.mutableCopy()

        runCatching {
            FeedEntryUtils.logEvent(context, "push_notification_receive", mapOf(
                "id" to (notification.launchURL?.let { Uri.parse(it).getQueryParameter("id") } ?: "param_not_found"),
                "priority" to notification.priority.toString(),
                "group_key" to (notification.groupKey ?: "not_set"),
                "collapse_id" to (notification.collapseId ?: "not_set"),
                "template_id" to (notification.templateId ?: "not_set"),
                "template_name" to (notification.templateName ?: "not_set"),
                "from_project" to (notification.fromProjectNumber ?: "not_set"),
                "notification_id" to (notification.notificationId ?: "not_set"),
                "and_notification_id" to notification.androidNotificationId.toString(),
                "channel_id" to (notification.additionalData?.optString("channel_id", "not_set") ?: "not_set"),
                "channel_name" to (notification.additionalData?.optString("channel_name", "not_set") ?: "not_set")
            ))
        }

        runCatching {
            // Without additional data, no channel or extender is set, and the unmodified copy is
            // completed below.
            notification.additionalData?.let { json ->

                val channelId = json.optString("channel_id", "headline-news")
                val channelName = json.optString("channel_name", "Headline News")

                // The channel is made only from API 26, where NotificationChannel exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    // Runs on every push. For an existing channel id, Android keeps the
                    // importance, sound and vibration settings it already has, so later pushes do
                    // not change them.
                    NotificationManagerCompat.from(context).createNotificationChannel(
                        NotificationChannel(
                            channelId,
                            channelName,
                            NotificationManager.IMPORTANCE_HIGH
                        )
                            .apply {
                                description = null
                                group = null
                                setShowBadge(false)
                                setSound(null, null)
                                enableLights(false)
                                lightColor = Color.TRANSPARENT
                                vibrationPattern = null
                                enableVibration(false)
                            })

                // The customizer gets the channel id and name chosen above, which fall back to
                // "headline-news" and "Headline News" when the payload lacks them.
                displayBuilder.setExtender(ArticleNotificationCustomizer(
                    channelId,
                    json,
                    channelName,
                    notification,
                    context,
                    displayBuilder,
                    notificationReceivedEvent
                ))
            }
            notificationReceivedEvent.complete(displayBuilder)
        }.onFailure { throwable ->
            Timber.e("remoteNotificationReceived: error customizing notification, $throwable")
            notificationReceivedEvent.complete(displayBuilder)
        }
    }
}
