/*
 * Obtains the FirebaseMessaging instance once the Firebase app and requests initializers have run,
 * then gives it to every receiver class whose name DelegatingFirebaseMessagingService lists for
 * this context.
 */
package com.belmerix.launcher3.app

import android.content.Context

import androidx.annotation.Keep
import androidx.startup.Initializer

import com.google.firebase.messaging.FirebaseMessaging
import com.belmerix.launcher3.fcm.receiver.FirebaseMessageReceiver
import com.belmerix.launcher3.fcm.service.DelegatingFirebaseMessagingService

import timber.log.Timber

@Keep
class FirebaseMessagingInitializer : Initializer<FirebaseMessaging> {

  override fun dependencies(): List<Class<out Initializer<*>>> {
    return listOf(
      FirebaseAppInitializer::class.java,
      FirebaseRequestsInitializer::class.java
    )
  }

  override fun create(context: Context): FirebaseMessaging {
    val firebaseMessaging = FirebaseMessaging.getInstance()

    val receiverNames = DelegatingFirebaseMessagingService.getReceiverNames(context)
    // Each name is loaded by reflection and needs a public no-argument constructor and must
    // implement FirebaseMessageReceiver. Any failure, a failed cast included, is only logged at
    // debug level, and the loop goes on to the next name.
    receiverNames.forEach {
      try {
        (Class.forName(it).newInstance() as FirebaseMessageReceiver).onSubscribe(
          context,
          firebaseMessaging
        )
      } catch (e: Exception) {
        Timber.d(
          "onMessageReceived: error. ${e.message}"
        )
      }
    }
    return firebaseMessaging
  }
}
