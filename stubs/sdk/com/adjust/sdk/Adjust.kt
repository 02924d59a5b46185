// Stand-in for the Adjust SDK 4.x (com.adjust.sdk:adjust-android), an attribution service: the
// session, events and push token stay on the device, and the attribution reported is organic.
package com.adjust.sdk

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPRESS }

fun interface OnDeeplinkResponseListener { fun launchReceivedDeeplink(deeplink: Uri?): Boolean }

fun interface OnAttributionChangedListener { fun onAttributionChanged(attribution: AdjustAttribution) }

class AdjustEvent(val eventToken: String)

/** Whether the user lets data be shared with third parties (null: unchanged). */
class AdjustThirdPartySharing(val isEnabled: Boolean?)

class AdjustConfig(val context: Context, val appToken: String, val environment: String, val allowSuppressLogLevel: Boolean) {
    var logLevel = LogLevel.INFO; private set
    var sendInBackground = false; private set
    var eventBufferingEnabled = false; private set
    var deeplinkResponseListener: OnDeeplinkResponseListener? = null; private set
    var attributionChangedListener: OnAttributionChangedListener? = null; private set

    fun setLogLevel(level: LogLevel) { logLevel = level }
    fun setSendInBackground(enabled: Boolean) { sendInBackground = enabled }
    fun setEventBufferingEnabled(enabled: Boolean) { eventBufferingEnabled = enabled }
    fun setOnDeeplinkResponseListener(listener: OnDeeplinkResponseListener?) { deeplinkResponseListener = listener }
    fun setOnAttributionChangedListener(listener: OnAttributionChangedListener?) { attributionChangedListener = listener }

    companion object {
        const val ENVIRONMENT_SANDBOX = "sandbox"
        const val ENVIRONMENT_PRODUCTION = "production"
    }
}

class ReferrerDetails(val installReferrer: String, val referrerClickTimestampSeconds: Long, val installBeginTimestampSeconds: Long)

interface InstallReferrerReadListener {
    fun onInstallReferrerRead(referrerDetails: ReferrerDetails)
    fun onFail(message: String)
}

/** The Play install-referrer lookup; this device has no Play Store service, so it fails. */
class InstallReferrer(private val context: Context, private val listener: InstallReferrerReadListener) {
    fun startConnection() {
        Handler(Looper.getMainLooper()).post { listener.onFail("Install referrer service is not available") }
    }
}

object Adjust {
    private const val TAG = "Adjust"

    /** The configuration of the running session, set by [onCreate]. */
    @Volatile var config: AdjustConfig? = null; private set
    /** Event tokens tracked in this process, oldest first. */
    val trackedEvents: MutableList<String> = mutableListOf()
    @Volatile var pushToken: String? = null; private set
    @Volatile var resumed = false; private set
    /** The user's third-party sharing choice, as last reported. */
    @Volatile var thirdPartySharing: Boolean? = null; private set

    @JvmStatic
    fun onCreate(adjustConfig: AdjustConfig) {
        // Any config starts a session here, while the Adjust SDK first checks the app token and
        // environment and does not start with an invalid config.
        config = adjustConfig
        Log.i(TAG, "session started for app token ${adjustConfig.appToken} (${adjustConfig.environment})")
        val organic = AdjustAttribution().apply { trackerName = "Organic"; network = "Organic" }
        adjustConfig.attributionChangedListener?.let { listener ->
            Handler(Looper.getMainLooper()).post { listener.onAttributionChanged(organic) }
        }
    }

    @JvmStatic
    fun trackEvent(event: AdjustEvent) {
        // Every token is kept here, while the Adjust SDK drops an event whose token is missing or
        // malformed.
        synchronized(trackedEvents) { trackedEvents += event.eventToken }
        Log.i(TAG, "event ${event.eventToken}")
    }

    @JvmStatic
    fun setPushToken(token: String, context: Context) {
        pushToken = token
    }

    @JvmStatic
    fun trackThirdPartySharing(sharing: AdjustThirdPartySharing) {
        thirdPartySharing = sharing.isEnabled
    }

    @JvmStatic
    fun onResume() { resumed = true }

    @JvmStatic
    fun onPause() { resumed = false }
}
