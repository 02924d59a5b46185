// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core), an ad and sign-in service
// not served here. Nothing initialises it in this app, so it reports itself uninitialised.
package com.facebook

import android.content.Context

object FacebookSdk {
    @Volatile private var context: Context? = null
    @Volatile var autoLogAppEventsEnabled = false; private set
    @Volatile var advertiserIDCollectionEnabled = false; private set

    @JvmStatic fun isInitialized() = context != null
    @JvmStatic fun getApplicationContext(): Context = checkNotNull(context) { "The SDK has not been initialized" }
    /**
     * Always "0" here, even when uninitialised; the Facebook SDK returns the configured app id.
     */
    @JvmStatic fun getApplicationId(): String = "0"
    @JvmStatic fun setAutoLogAppEventsEnabled(enabled: Boolean) { autoLogAppEventsEnabled = enabled }
    @JvmStatic fun setAdvertiserIDCollectionEnabled(enabled: Boolean) { advertiserIDCollectionEnabled = enabled }
}
