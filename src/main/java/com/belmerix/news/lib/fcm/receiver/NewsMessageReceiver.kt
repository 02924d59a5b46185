/*
 * Routes incoming Firebase push messages by topic. onSubscribe joins topics named as a base topic
 * plus "_" plus the app's package name, and onMessageReceived passes the message's sender string
 * to handlePushMessage. The keep-alive topic schedules a JobScheduler job for KeepAliveService.
 * The news and test topics post a notification only when the matching preference (or test-device
 * check) allows it and the payload carries a channel id, a channel name and an article url. Errors
 * while handling a message are logged, not thrown.
 */
package com.belmerix.news.lib.fcm.receiver

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build

import androidx.annotation.Keep
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.belmerix.news.lib.service.KeepAliveService

import com.belmerix.launcher3.fcm.receiver.FirebaseMessageReceiver
import com.belmerix.launcher3.util.FeedEntryUtils
import app.shared.news.feed.notification.push.NewsNotification
import app.shared.news.feed.prefs.AppPreferences

import timber.log.Timber

@Keep
class NewsMessageReceiver : FirebaseMessageReceiver() {

    /**
     * Base topic names; every subscribe and every match appends the package name through
     * getFullTopic.
     */
    companion object {
        const val TOPIC_BREAKING_NEWS = "breaking_news"
        const val TOPIC_HEADLINE_NEWS = "headline_news"
        const val TOPIC_ANNOUNCEMENTS = "announcements"
        const val TOPIC_KEEP_ALIVE = "keep_alive"
        const val TOPIC_TEST = "test"
    }

    /**
     * For example, TOPIC_BREAKING_NEWS in package com.example.app becomes
     * "breaking_news_com.example.app", so each app using this receiver gets its own topics.
     */
    private fun getFullTopic(context: Context, topic: String): String {
        return topic + "_" + context.packageName
    }

    private fun handlePushMessage(context: Context, message: RemoteMessage?, topic: String) {
        when {
            // Uses contains because the sender of a topic message is a path such as
            // "/topics/<name>"; keep-alive is checked first and never shows a notification.
            topic.contains(getFullTopic(context, TOPIC_KEEP_ALIVE)) ->
                scheduleKeepAlive(context)
            else -> {
                val preferences = AppPreferences.get()
                // Each news topic needs its own preference to be true, while the test topic needs
                // a test device instead; a topic matching none of these is dropped silently.
                if ((topic.contains(getFullTopic(context, TOPIC_BREAKING_NEWS)) && preferences.getBoolean(context, "pref_allow_breaking"))
                        || (topic.contains(getFullTopic(context, TOPIC_HEADLINE_NEWS)) && preferences.getBoolean(context, "pref_allow_headlines"))
                        || (topic.contains(getFullTopic(context, TOPIC_ANNOUNCEMENTS)) && preferences.getBoolean(context, "pref_allow_announcements"))
                        || (topic.contains(getFullTopic(context, TOPIC_TEST)) && FeedEntryUtils.isTestDevice(context))) {
                    // only messages carrying a channel and an article url produce a notification
                    val notification = if (message != null
                            && !message.data["channel_id"].isNullOrEmpty()
                            && !message.data["channel_name"].isNullOrEmpty()
                            && !message.data["article_url"].isNullOrEmpty()) {
                        NewsNotification(message.data)
                    } else {
                        null
                    }
                    // A message that passes the topic check but lacks any of the three fields
                    // produces no notification.
                    if (notification != null) {
                        with(NotificationManagerCompat.from(context)) {
                            // Notification channels exist only from Android O, so the channel is
                            // created there before posting.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                notification.createChannel(context, this)
                            }
                            notify(notification.id, notification.buildNotification(context))
                        }
                    }
                }
            }
        }
    }

    private fun scheduleKeepAlive(context: Context) {
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // The job id is fixed, so scheduling again replaces a pending keep-alive job instead of
        // adding a second one.
        JobInfo.Builder(4339, ComponentName(context, KeepAliveService::class.java)).apply {
            // The only constraint is having some network connection; charging, battery and storage
            // are not required.
            setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            setRequiresCharging(false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setRequiresBatteryNotLow(false)
                setRequiresStorageNotLow(false)
            }
        }.let {
            jobScheduler.schedule(it.build())
        }
    }

    override fun onMessageReceived(context: Context, remoteMessage: RemoteMessage) {
        try {
            Timber.d("onMessageReceived: remote message = [$remoteMessage]")
            // Messages with no sender are ignored.
            remoteMessage.from?.let { topic ->
                handlePushMessage(context, remoteMessage, topic)
            }
        } catch (e: Exception) {
            // Any exception raised while handling is logged and swallowed, so one bad payload does
            // not escape this callback.
            Timber.e("onMessageReceived: push message error. ${e.message}")
        }
    }

    override fun onNewToken(context: Context, token: String) {
        Timber.d("onNewToken: token = [$token]")
    }

    override fun onSubscribe(context: Context, firebaseMessaging: FirebaseMessaging) {
        firebaseMessaging.safeSubscribeToTopic(getFullTopic(context, TOPIC_HEADLINE_NEWS))
        firebaseMessaging.safeSubscribeToTopic(getFullTopic(context, TOPIC_BREAKING_NEWS))
        firebaseMessaging.safeSubscribeToTopic(getFullTopic(context, TOPIC_ANNOUNCEMENTS))
        // The keep-alive topic is joined only on Android M and above, so older devices never
        // receive keep-alive messages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            firebaseMessaging.safeSubscribeToTopic(getFullTopic(context, TOPIC_KEEP_ALIVE))
        }
        // The test topic is joined only on test devices, which matches the check in
        // handlePushMessage.
        if (FeedEntryUtils.isTestDevice(context)) {
            firebaseMessaging.safeSubscribeToTopic(getFullTopic(context, TOPIC_TEST))
        }
    }
}
