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
        val data = notificationReceivedEvent.notification
        val displayBuilder = data.mutableCopy()

        // Logging is wrapped in runCatching so an analytics failure never stops the notification
        // from being delivered. Absent fields log "not_set", and an n URI without an id parameter
        // logs "param_not_found".
        runCatching {
            FeedEntryUtils.logEvent(context, "push_notification_receive", mapOf(
                "id" to (data.launchURL?.let { Uri.parse(it).getQueryParameter("id") } ?: "param_not_found"),
                "priority" to data.priority.toString(),
                "group_key" to (data.groupKey ?: "not_set"),
                "collapse_id" to (data.collapseId ?: "not_set"),
                "template_id" to (data.templateId ?: "not_set"),
                "template_name" to (data.templateName ?: "not_set"),
                "from_project" to (data.fromProjectNumber ?: "not_set"),
                "notification_id" to (data.notificationId ?: "not_set"),
                "and_notification_id" to data.androidNotificationId.toString(),
                "channel_id" to (data.additionalData?.optString("channel_id", "not_set") ?: "not_set"),
                "channel_name" to (data.additionalData?.optString("channel_name", "not_set") ?: "not_set")
            ))
        }

        runCatching {
            // Without an i JSON object, no channel is created and the builder is passed on
            // unchanged.
            data.additionalData?.let { json ->

                val channelId = json.optString("channel_id", "headline-news")
                // These defaults apply when the JSON lacks channel keys.
                val channelName = json.optString("channel_name", "Headline News")

                // The channel is made only from API 26, where NotificationChannel exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    NotificationManagerCompat.from(context).createNotificationChannel(
                        NotificationChannel(
                            channelId,
                            channelName,
                            NotificationManager.IMPORTANCE_HIGH
                        )
                            .apply {
                                // High importance, but no sound, lights, vibration or badge.
                                description = null
                                group = null
                                setShowBadge(false)
                                setSound(null, null)
                                enableLights(false)
                                lightColor = Color.TRANSPARENT
                                vibrationPattern = null
                                enableVibration(false)
                            })

                displayBuilder.setExtender(ArticleNotificationCustomizer(
                    channelId,
                    json,
                    channelName,
                    data,
                    context,
                    displayBuilder,
                    notificationReceivedEvent
                ))
            }
            // The event is completed here or in onFailure, so a customization error still lets the
            // notification through with the plain builder.
            notificationReceivedEvent.complete(displayBuilder)
        }.onFailure { throwable ->
            Timber.e("remoteNotificationReceived: error customizing notification, $throwable")
            notificationReceivedEvent.complete(displayBuilder)
        }
    }
}
