/*
 * The base for pluggable Firebase messaging handlers. Each one gets every message and new token,
 * subscribes to its topics at start-up, and can join topics without failures propagating.
 */
package com.belmerix.launcher3.fcm.receiver

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

/**
 * A receiver of the app's Firebase messages. DelegatingFirebaseMessagingService makes one (by its
 * public no-arg constructor) for each class named in its meta-data with the value "receiver".
 */
abstract class FirebaseMessageReceiver {
    abstract fun onMessageReceived(context: Context, remoteMessage: RemoteMessage)

    abstract fun onNewToken(context: Context, token: String)

    /** Called at start-up with the app's FirebaseMessaging, to join the receiver's topics. */
    abstract fun onSubscribe(context: Context, firebaseMessaging: FirebaseMessaging)

    /** Joins the topic; a failure is only logged. */
    protected fun FirebaseMessaging.safeSubscribeToTopic(topic: String) {
        try {
            // A failed subscription task is reported through its failure listener, after this
            // returns.
            subscribeToTopic(topic).addOnFailureListener { Timber.w(it, "subscribe $topic") }
        } catch (e: Exception) {
            // An exception thrown while starting the subscription is caught here instead.
            Timber.w(e, "subscribe $topic")
        }
    }
}
