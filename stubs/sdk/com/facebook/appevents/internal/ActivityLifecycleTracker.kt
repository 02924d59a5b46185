// Part of the Facebook SDK stand-in (see com/facebook/FacebookSdk.kt).
package com.facebook.appevents.internal

import android.app.Application

object ActivityLifecycleTracker {
    @Volatile var trackedAppId: String? = null; private set

    @JvmStatic
    fun startTracking(application: Application, appId: String?) {
        // Only the id is stored; the Facebook SDK also registers activity lifecycle callbacks
        // here.
        trackedAppId = appId
    }
}
