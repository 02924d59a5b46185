// Stand-in for Google's Consent SDK (com.google.android.ads.consent:consent-library), not served
// here: the consent status is kept on the device, as the SDK keeps it.
package com.google.ads.consent

import android.content.Context

enum class ConsentStatus { UNKNOWN, NON_PERSONALIZED, PERSONALIZED }

class ConsentInformation private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE)

    val consentStatus: ConsentStatus get() = ConsentStatus.valueOf(prefs.getString("status", ConsentStatus.UNKNOWN.name)!!)

    fun setConsentStatus(status: ConsentStatus, source: String) {
        prefs.edit().putString("status", status.name).putString("source", source).apply()
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = ConsentInformation(context.applicationContext)
    }
}
