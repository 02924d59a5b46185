// Stand-in for the OneSignal 4.x push SDK (com.onesignal:OneSignal), a push service that is not
// served here: initialisation is recorded on the device; no push server is contacted.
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

    @JvmStatic
    fun setAppId(newAppId: String) {
        appId = newAppId
        Log.i("OneSignal", "initialised with app id $newAppId")
    }
}
