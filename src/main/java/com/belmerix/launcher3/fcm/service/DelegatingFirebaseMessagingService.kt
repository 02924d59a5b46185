/*
 * Fans Firebase messaging callbacks out to receiver classes listed in this service's own manifest
 * meta-data. In onCreate the service collects every meta-data key whose value is the string
 * "receiver" and treats each key as a class name. For each message or new token it loads each
 * class by reflection, makes a fresh instance, casts it to FirebaseMessageReceiver and forwards
 * the call. One receiver's exception is logged and the loop goes on to the next. The companion
 * function repeats the same meta-data scan for callers that only hold a Context.
 */
package com.belmerix.launcher3.fcm.service

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.belmerix.launcher3.fcm.receiver.FirebaseMessageReceiver
import timber.log.Timber

class DelegatingFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        // Returns the meta-data keys of this service whose value is "receiver".
        @JvmStatic
        fun getReceiverNames(context: Context): List<String> {
            val names = ArrayList<String>()
            val name = ComponentName(context.applicationContext,
                    DelegatingFirebaseMessagingService::class.java)
            val info = context.packageManager.getServiceInfo(name,
                    PackageManager.GET_META_DATA)
            // Only values equal to the string "receiver" match, so a key whose value is "receiver"
            // is added and a key with any other value is skipped.
            for (key in info.metaData.keySet()) {
                if ("receiver" == info.metaData[key]) {
                    names.add(key)
                }
            }
            return names
        }
    }

    /**
     * Filled once in onCreate, before any callback arrives; if no meta-data value equals
     * "receiver", it stays empty and both callbacks do nothing.
     */
    private val receivers: ArrayList<String> = arrayListOf()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        for (receiver in receivers) {
            try {
                // A new instance is created for every message, so a receiver keeps no state
                // between calls, and its class needs a no-argument constructor that newInstance
                // can reach.
                val messageReceiver = Class.forName(receiver).newInstance() as FirebaseMessageReceiver
                messageReceiver.onMessageReceived(this, remoteMessage)
            } catch (e: java.lang.Exception) {
                Timber.d("onMessageReceived: error. ${e.message}")
            }
        }
    }

    override fun onNewToken(token: String) {
        for (receiver in receivers) {
            try {
                val messageReceiver = Class.forName(receiver).newInstance() as FirebaseMessageReceiver
                messageReceiver.onNewToken(this, token)
            } catch (e: java.lang.Exception) {
                Timber.d("onNewToken: error. ${e.message}")
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val names = ArrayList<String>()
        val name = ComponentName(applicationContext,
                DelegatingFirebaseMessagingService::class.java)
        val info = packageManager.getServiceInfo(name,
                PackageManager.GET_META_DATA)
        for (key in info.metaData.keySet()) {
            if ("receiver" == info.metaData.get(key)) {
                names.add(key)
            }
        }
        receivers.addAll(names)
    }
}
