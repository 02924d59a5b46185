// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging). The served library
// needs the real Firebase core and installations in place of the FirebaseApp stand-in, and fetches
// its token and joins topics on Google's servers; here the topics joined are kept on the device, and
// a message or a new token reaches the app's FirebaseMessagingService as the SDK would hand it on:
// an intent with the action com.google.firebase.MESSAGING_EVENT (the message's fields as extras) or
// NEW_TOKEN (extra "token").
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {
    /** The topics this device has joined. */
    val topics: MutableSet<String> = mutableSetOf()

    fun subscribeToTopic(topic: String): Task<Void?> {
        // Any text is taken as a topic, while Firebase Messaging rejects names outside
        // [a-zA-Z0-9-_.~%]{1,900} with an IllegalArgumentException.
        synchronized(topics) { topics += topic }
        return Tasks.forResult(null)
    }

    companion object {
        const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}

/** A message: its sender ("/topics/<name>" for a topic message) and its data. */
class RemoteMessage(private val bundle: Bundle) {
    val from: String? get() = bundle.getString("from")

    val data: Map<String, String>
        get() = bundle.keySet().filter { it != "from" && !it.startsWith("google.") }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }.toMap()

    override fun toString() = "RemoteMessage(from=$from, data=$data)"
}

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            // This runs on the main thread from onStartCommand, whereas the library calls
            // onMessageReceived on a background thread.
            FirebaseMessaging.ACTION_MESSAGING_EVENT -> onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
            FirebaseMessaging.ACTION_NEW_TOKEN -> intent.getStringExtra("token")?.let { onNewToken(it) }
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
