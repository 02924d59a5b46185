/*
 * Cancels one of the app's posted notifications by its id, with no tag, through
 * NotificationManagerCompat.
 */
package app.notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** The app's posted notifications. */
class NotificationHelper(private val context: Context) {
    fun cancel(id: Int) = NotificationManagerCompat.from(context).cancel(id)
}
