package app.resources2.notifications

import android.app.NotificationManager
import android.content.Context
import timber.log.Timber

/** The developer's record of the app's notifications: writes those the app shows now to the log. */
class NotificationLogs private constructor() {

    fun record(context: Context) {
        val shown = context.getSystemService(NotificationManager::class.java).activeNotifications
        Timber.i("notifications shown: %d", shown.size)
        shown.forEach { Timber.i("notification %d %s: %s", it.id, it.tag, it.notification.extras.getCharSequence("android.title")) }
    }

    companion object {
        private val instance = NotificationLogs()

        @JvmStatic
        fun instance() = instance
    }
}
