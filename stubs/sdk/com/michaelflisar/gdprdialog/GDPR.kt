// Stand-in for the GDPRDialog library (com.github.MFlisar:GDPRDialog, served only by JitPack): the
// stored consent, the networks a setup names, a device-side location check and the consent dialog.
package com.michaelflisar.gdprdialog

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import com.michaelflisar.gdprdialog.helper.GDPRPreperationData
import com.michaelflisar.gdprdialog.helper.PreperationAsyncTask
import java.io.Serializable

enum class GDPRConsent {
    UNKNOWN, NO_CONSENT, NON_PERSONAL_CONSENT_ONLY, PERSONAL_CONSENT, AUTOMATIC_PERSONAL_CONSENT;

    fun isPersonalConsent() = this == PERSONAL_CONSENT || this == AUTOMATIC_PERSONAL_CONSENT
}

enum class GDPRLocation { UNDEFINED, IN_EAA_OR_UNKNOWN, NOT_IN_EAA }

enum class GDPRLocationCheck {
    INTERNET, TELEPHONY, TIMEZONE, LOCALE;

    companion object {
        @JvmField
        val DEFAULT = arrayOf(INTERNET)
    }
}

class GDPRConsentState(
    val consent: GDPRConsent = GDPRConsent.UNKNOWN,
    val location: GDPRLocation = GDPRLocation.UNDEFINED,
    val date: Long = 0L
) {
    fun logString() = "{consent: $consent, location: $location, date: $date}"
}

/** A service whose data use the dialog lists. */
class GDPRNetwork(context: Context, val name: String, val link: String, typeRes: Int, val isAdNetwork: Boolean) : Serializable {
    val type: String = context.getString(typeRes)
    var isIntermediator = false
    var subNetworksLink: String? = null
}

/** The networks and choices a consent dialog offers. */
class GDPRSetup(vararg networks: GDPRNetwork) : Parcelable, Serializable {
    val networks: List<GDPRNetwork> = networks.toList()
    var policyLink = ""
    var allowNonPersonalisedForPaidVersion = false
    var allowNoConsent = false
    var requestLocationChecks: Array<GDPRLocationCheck> = emptyArray()
    var forceSelection = false
    var customDialogTheme = 0
    var shortQuestion = false
    var publisherIds: Array<String> = emptyArray()
    var showPaidOrFreeInfoText = true

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    companion object CREATOR : Parcelable.Creator<GDPRSetup> {
        override fun createFromParcel(source: Parcel) = source.readSerializable() as GDPRSetup
        override fun newArray(size: Int) = arrayOfNulls<GDPRSetup>(size)
    }
}

/** The usual networks, filled in by the host app. */
object GDPRDefinitions {
    @JvmField var ADMOB: GDPRNetwork? = null
    @JvmField var MOPUB: GDPRNetwork? = null
    @JvmField var FACEBOOK: GDPRNetwork? = null
    @JvmField var FIREBASE_DATABASE: GDPRNetwork? = null
    @JvmField var FIREBASE_CRASH: GDPRNetwork? = null
    @JvmField var FIREBASE_ANALYTICS: GDPRNetwork? = null
    @JvmField var FIREBASE_CLOUD_MESSAGING: GDPRNetwork? = null
}

class GDPR private constructor() {
    interface ILogger {
        fun debug(tag: String, info: String)
        fun error(tag: String, msg: String, tr: Throwable)
    }

    interface IGDPRCallback {
        fun onConsentInfoUpdate(consentState: GDPRConsentState?, isNewState: Boolean)
        fun onConsentNeedsToBeRequested(data: GDPRPreperationData?)
    }

    var context: Context? = null
    var preferences: SharedPreferences? = null
    var logger: ILogger = object : ILogger {
        override fun debug(tag: String, info: String) {}
        override fun error(tag: String, msg: String, tr: Throwable) {}
    }
    var preperationTask: PreperationAsyncTask? = null

    fun getConsentState(): GDPRConsentState {
        val prefs = checkNotNull(preferences) { "GDPR is not initialised" }
        return GDPRConsentState(
            GDPRConsent.values()[prefs.getInt(KEY_CONSENT, 0)],
            GDPRLocation.values()[prefs.getInt(KEY_LOCATION, 0)],
            prefs.getLong(KEY_DATE, 0L)
        )
    }

    fun setConsent(state: GDPRConsentState) {
        checkNotNull(preferences).edit()
            .putInt(KEY_CONSENT, state.consent.ordinal)
            .putInt(KEY_LOCATION, state.location.ordinal)
            .putLong(KEY_DATE, state.date)
            .apply()
        logger.debug("GDPR", "consent saved: ${state.logString()}")
    }

    companion object {
        private const val KEY_CONSENT = "consent"
        private const val KEY_LOCATION = "location"
        private const val KEY_DATE = "date"
        private val instance = GDPR()

        @JvmStatic
        fun getInstance() = instance
    }
}
