// Stand-in for Google Analytics for Firebase, which is not served here: events and user properties
// are kept on the device and logged instead of being uploaded.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    /** Events logged in this process, oldest first, as (name, params). */
    val events: MutableList<Pair<String, Bundle?>> = mutableListOf()
    val userProperties: MutableMap<String, String?> = mutableMapOf()

    fun logEvent(name: String, params: Bundle?) {
        synchronized(events) { events += name to params }
        Log.i(TAG, "event $name $params")
    }

    fun setUserProperty(name: String, value: String?) {
        synchronized(userProperties) { userProperties[name] = value }
        Log.i(TAG, "user property $name = $value")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
