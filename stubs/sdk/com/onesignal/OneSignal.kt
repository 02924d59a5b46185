// Stand-in for the OneSignal 4.x push SDK (com.onesignal:OneSignal), a push service that is not
// served here: initialisation is recorded on the device; no push server is contacted. A received
// notification takes the SDK's receipt path: the manifest's NotificationServiceExtension gets it,
// and what it completes is shown (through its extender) and kept in the `notification` table. The
// device's user id and the notifications it keeps are in OneSignalDbHelper.
package com.onesignal

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import org.json.JSONObject

object OneSignal {
    @Volatile var appContext: Context? = null; private set
    @Volatile var appId: String? = null; private set

    @JvmStatic
    fun initWithContext(context: Context) {
        appContext = context.applicationContext
    }

    /** This device's subscription, or null before initWithContext. */
    @JvmStatic
    fun getDeviceState(): OSDeviceState? = appContext?.let { OSDeviceState(OneSignalDbHelper.userId(it)) }

    @JvmStatic
    fun setAppId(newAppId: String) {
        appId = newAppId
        Log.i("OneSignal", "initialised with app id $newAppId")
    }

    /** The app's handler of remote notifications before they show. */
    fun interface OSRemoteNotificationReceivedHandler {
        fun remoteNotificationReceived(context: Context, notificationReceivedEvent: OSNotificationReceivedEvent)
    }

    /**
     * A push as OneSignal delivers it: "alert" (the text), "title", "custom" (its id "i", launch URL
     * "u", additional data "a", template "ti"/"tn"), "grp", "collapse_key", "pri" and "from".
     */
    @JvmStatic
    fun receiveRemoteNotification(context: Context, payload: JSONObject) {
        val notification = OSNotification(payload, (System.currentTimeMillis() and 0x7fffffff).toInt())
        val event = OSNotificationReceivedEvent(context.applicationContext, notification)
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val handler = info.metaData?.getString("com.onesignal.NotificationServiceExtension")
        if (handler == null) event.complete(notification)
        else (Class.forName(handler).getDeclaredConstructor().newInstance() as OSRemoteNotificationReceivedHandler)
            .remoteNotificationReceived(context.applicationContext, event)
    }
}

open class OSNotification internal constructor(internal val payload: JSONObject, val androidNotificationId: Int) {
    private val custom = JSONObject(payload.optString("custom", "{}"))

    val notificationId: String? get() = custom.optString("i").ifEmpty { null }
    val title: String? get() = payload.optString("title").ifEmpty { null }
    val body: String? get() = payload.optString("alert").ifEmpty { null }
    val launchURL: String? get() = custom.optString("u").ifEmpty { null }
    val additionalData: JSONObject? get() = custom.optJSONObject("a")
    val templateId: String? get() = custom.optString("ti").ifEmpty { null }
    val templateName: String? get() = custom.optString("tn").ifEmpty { null }
    val groupKey: String? get() = payload.optString("grp").ifEmpty { null }
    val collapseId: String? get() = payload.optString("collapse_key").ifEmpty { null }
    val fromProjectNumber: String? get() = payload.optString("from").ifEmpty { null }
    val priority: Int get() = payload.optInt("pri", 0)

    open val extender: NotificationCompat.Extender? get() = null

    fun mutableCopy() = OSMutableNotification(payload, androidNotificationId)
}

class OSMutableNotification internal constructor(payload: JSONObject, androidNotificationId: Int) : OSNotification(payload, androidNotificationId) {
    override var extender: NotificationCompat.Extender? = null
        private set

    fun setExtender(extender: NotificationCompat.Extender?) {
        this.extender = extender
    }
}

class OSNotificationReceivedEvent internal constructor(private val context: Context, val notification: OSNotification) {
    private var completed = false

    /** Shows [notification] (none: the push is dropped) and keeps its row; only the first call counts. */
    @Synchronized
    fun complete(notification: OSNotification?) {
        if (completed) return
        completed = true
        if (notification == null) return
        // One fixed channel is always used, and any channel named in the payload is ignored,
        // unlike OneSignal, which can post to the channel that the push names.
        val channel = "fcm_fallback_notification_channel"
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(android.app.NotificationChannel(channel, "Miscellaneous", android.app.NotificationManager.IMPORTANCE_DEFAULT))
        val builder = NotificationCompat.Builder(context, channel)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
        // The group key and priority are not applied here, though OneSignal groups and ranks the
        // notification by them.
        notification.extender?.let { builder.extend(it) }
        manager.notify(notification.androidNotificationId, builder.build())
        OneSignalDbHelper.getInstance(context).writableDatabase.insert("notification", null, ContentValues().apply {
            put("notification_id", notification.notificationId)
            put("android_notification_id", notification.androidNotificationId)
            put("collapse_id", notification.collapseId)
            put("title", notification.title)
            put("message", notification.body)
            put("created_time", System.currentTimeMillis() / 1000)
            // Every row expires three days after receipt, while OneSignal takes the expiry from
            // the push's time to live and uses three days only when the push gives none.
            put("expire_time", System.currentTimeMillis() / 1000 + 3 * 24 * 3600)
        })
    }
}
