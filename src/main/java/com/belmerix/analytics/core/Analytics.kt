package com.belmerix.analytics.core

import android.content.Context
import android.os.Bundle
import app.common.ads.analytics.EventTracker
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics: events and user properties go to Firebase Analytics; user properties are
 * also kept on the device so they can be read back.
 */
class Analytics private constructor(private val context: Context) : EventTracker {

    private val userProperties = context.getSharedPreferences("analytics_user_properties", Context.MODE_PRIVATE)

    fun logEvent(name: String, params: Map<String, String>?, extras: Bundle?) {
        val bundle = Bundle(extras ?: Bundle.EMPTY)
        params?.forEach { (key, value) -> bundle.putString(key, value) }
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle)
    }

    fun setUserProperty(name: String, value: String) {
        userProperties.edit().putString(name, value).apply()
        FirebaseAnalytics.getInstance(context).setUserProperty(name, value)
    }

    fun getUserProperty(name: String): String? = userProperties.getString(name, null)

    override fun track(eventId: String, params: Map<String, String>, extras: Bundle?) = logEvent(eventId, params, extras)

    override fun getValue(key: String) = getUserProperty(key)

    companion object {
        @JvmStatic
        fun getInstance(context: Context): Analytics =
            Analytics(context.applicationContext)
    }
}
