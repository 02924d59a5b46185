// Part of the GDPRDialog stand-in (see ../GDPR.kt): where the user is, found on the device before a
// consent request. The library's internet check needs its server, which this device lacks, so that
// check alone leaves the location undefined.
package com.michaelflisar.gdprdialog.helper

import android.os.Handler
import android.os.Looper
import com.michaelflisar.gdprdialog.GDPR
import com.michaelflisar.gdprdialog.GDPRLocation
import com.michaelflisar.gdprdialog.GDPRLocationCheck
import com.michaelflisar.gdprdialog.GDPRSetup
import java.util.Locale
import java.util.TimeZone

class GDPRPreperationData {
    var location = GDPRLocation.UNDEFINED

    fun reset() {
        location = GDPRLocation.UNDEFINED
    }

    override fun toString() = "GDPRPreperationData(location=$location)"
}

class PreperationAsyncTask(private val callback: GDPR.IGDPRCallback?, private val setup: GDPRSetup) {
    fun execute() {
        val data = GDPRPreperationData()
        for (check in setup.requestLocationChecks) {
            val inEea = when (check) {
                GDPRLocationCheck.TIMEZONE -> TimeZone.getDefault().id.startsWith("Europe/")
                GDPRLocationCheck.LOCALE -> Locale.getDefault().country in EEA
                else -> null
            } ?: continue
            data.location = if (inEea) GDPRLocation.IN_EAA_OR_UNKNOWN else GDPRLocation.NOT_IN_EAA
            break
        }
        Handler(Looper.getMainLooper()).post { callback?.onConsentNeedsToBeRequested(data) }
    }

    private companion object {
        val EEA = setOf("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IS", "IE", "IT",
            "LV", "LI", "LT", "LU", "MT", "NL", "NO", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "GB", "CH")
    }
}
