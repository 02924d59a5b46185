// Stand-in for the MoPub SDK (com.mopub:mopub-sdk, discontinued and not served), an ad service that
// is not rebuilt: it initialises, and every ad request ends in "no fill" through the caller's
// failure path.
package com.mopub.common

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.mopub.common.logging.MoPubLog
import com.mopub.common.privacy.PersonalInfoManager

fun interface SdkInitializationListener { fun onInitializationFinished() }

class SdkConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        /**
         * The log level and the mediated network settings are dropped here, unlike MoPub, which
         * applies them when the SDK initialises.
         */
        fun withLogLevel(level: MoPubLog.LogLevel) = this
        fun withMediatedNetworkConfiguration(adapterConfigurationClass: String, configuration: Map<String, String>) = this
        fun build() = SdkConfiguration(adUnitId)
    }
}

object MoPub {
    @Volatile private var initialized = false
    private val personalInfoManager = PersonalInfoManager()

    /** Ad units that get an ad (a test's own fill); every other request ends in no fill. */
    @JvmStatic val filledAdUnits: MutableSet<String> = mutableSetOf()

    @JvmStatic fun isSdkInitialized() = initialized

    @JvmStatic fun getPersonalInformationManager(): PersonalInfoManager? = if (initialized) personalInfoManager else null

    @JvmStatic
    fun initializeSdk(context: Context, configuration: SdkConfiguration, listener: SdkInitializationListener?) {
        initialized = true
        Handler(Looper.getMainLooper()).post { listener?.onInitializationFinished() }
    }
}
