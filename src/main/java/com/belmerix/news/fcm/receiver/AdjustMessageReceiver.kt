/*
 * Forwards each new Firebase Cloud Messaging token to Adjust as the push token; the message and
 * subscribe callbacks take no action.
 */
package com.belmerix.news.fcm.receiver

import android.content.Context

import androidx.annotation.Keep

import com.adjust.sdk.Adjust
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage

import com.belmerix.launcher3.fcm.receiver.FirebaseMessageReceiver

@Keep
class AdjustMessageReceiver : FirebaseMessageReceiver() {

    override fun onMessageReceived(context: Context, remoteMessage: RemoteMessage) {
    }

    /**
     * Every token refresh is passed on to Adjust, so Adjust always holds the latest token for this
     * device.
     */
    override fun onNewToken(context: Context, token: String) {
        Adjust.setPushToken(token, context)
    }

    override fun onSubscribe(context: Context, firebaseMessaging: FirebaseMessaging) {
    }

}
