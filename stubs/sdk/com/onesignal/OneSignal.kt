// Stand-in for the OneSignal 4.x push SDK (com.onesignal:OneSignal), a push service that is not
// served here: initialisation is recorded on the device; no push server is contacted. The device's
// user id and the notifications it keeps are in OneSignalDbHelper.
package com.onesignal

import android.content.Context
import android.util.Log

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
}
