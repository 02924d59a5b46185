package com.belmerix.news.lib.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.annotation.Keep
import app.common.utils.FeedEntryUtils
import com.onesignal.OneSignal
import d0.a.a
import o.j.e.q_2
import q.r.g2
import q.r.v1

@Keep
class NotificationServiceExtension : OneSignal.OSRemoteNotificationReceivedHandler {

    override fun remoteNotificationReceived(context: Context, notificationReceivedEvent: g2) {
        a.d.a("remoteNotificationReceived:")
        val data = notificationReceivedEvent.d
        val displayBuilder = v1(data)

        // Logging is wrapped in runCatching so an analytics failure never stops the notification
        // from being delivered. Absent fields log "not_set", and an n URI without an id parameter
        // logs "param_not_found".
        runCatching {
            FeedEntryUtils.logEvent(context, "push_notification_receive", mapOf(
                "id" to (Uri.parse(data.n).getQueryParameter("id") ?: "param_not_found"),
                "priority" to data.x.toString(),
                "group_key" to (data.r ?: "not_set"),
                "collapse_id" to (data.w ?: "not_set"),
                "template_id" to (data.f ?: "not_set"),
                "template_name" to (data.e ?: "not_set"),
                "from_project" to (data.u ?: "not_set"),
                "notification_id" to (data.d ?: "not_set"),
                "and_notification_id" to data.c.toString(),
                "channel_id" to (data.i?.optString("channel_id") ?: "not_set"),
                "channel_name" to (data.i?.optString("channel_name") ?: "not_set")
            ))
        }

        runCatching {
            // Without an i JSON object, no channel is created and the builder is passed on
            // unchanged.
            data.i?.let { json ->

                val channelId = json.optString("channel_id", "headline-news")
                // These defaults apply when the JSON lacks channel keys.
                val channelName = json.optString("channel_name", "Headline News")

                // Below API 26 the argument is null, because NotificationChannel only exists from
                // Android O.
                q_2(context).c(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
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
                            }
                    else
                        null)

                displayBuilder.a_5 = ArticleNotificationCustomizer(
                    channelId,
                    json,
                    channelName,
                    data,
                    context,
                    displayBuilder,
                    notificationReceivedEvent
                )
            }
            // The event is completed here or in onFailure, so a customization error still lets the
            // notification through with the plain builder.
            notificationReceivedEvent.a(displayBuilder)
        }.onFailure { throwable ->
            a.d.b("remoteNotificationReceived: error customizing notification, $throwable")
            notificationReceivedEvent.a(displayBuilder)
        }
    }
}
