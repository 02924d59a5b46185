/*
 * Callbacks for the Adjust SDK. A deferred deep link opens inside the app when it resolves to one
 * of the app's screens. An attribution change is reported and then starts the install-referrer
 * lookup, and the referrer result is logged as an analytics event.
 */
package com.belmerix.news

import android.content.Intent
import android.net.Uri
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.InstallReferrerReadListener
import com.adjust.sdk.OnAttributionChangedListener
import com.adjust.sdk.OnDeeplinkResponseListener
import com.adjust.sdk.ReferrerDetails
import com.belmerix.analytics.core.Analytics
import timber.log.Timber

/** Opens a deferred deep link from an install campaign in the app itself. */
class DeeplinkResponseListener(private val application: NewsApplication) : OnDeeplinkResponseListener {
    override fun launchReceivedDeeplink(deeplink: Uri?): Boolean {
        Timber.d("launchReceivedDeeplink: $deeplink")
        deeplink ?: return false
        // Setting the package limits resolution to this app; the new-task flag is needed to start
        // from the application context.
        val intent = Intent(Intent.ACTION_VIEW, deeplink).setPackage(application.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return if (intent.resolveActivity(application.packageManager) != null) {
            application.startActivity(intent)
            // False tells the SDK not to open the link itself; true is returned when nothing here
            // handles the link, leaving that to the SDK.
            false
        } else true
    }
}

/** Reports a changed attribution, then looks up the install referrer for it. */
class AttributionChangedListener(private val application: NewsApplication) : OnAttributionChangedListener {
    override fun onAttributionChanged(attribution: AdjustAttribution) {
        NewsApplication.reportAttribution(application, attribution)
        NewsApplication.trackInstallReferrer(application, attribution)
    }
}

/** Logs the Play install referrer together with the attribution that asked for it. */
class InstallReferrerCallback(
    private val application: NewsApplication,
    private val attribution: AdjustAttribution
) : InstallReferrerReadListener {
    override fun onInstallReferrerRead(referrerDetails: ReferrerDetails) {
        // A null network becomes an empty string, so the map holds only strings.
        Analytics.getInstance(application).logEvent(
            "install_referrer",
            mapOf("install_referrer" to referrerDetails.installReferrer, "attribution_network" to (attribution.network ?: "")),
            null
        )
    }

    override fun onFail(message: String) {
        // Failure is only logged; no event is sent.
        Timber.d("onFail: install referrer, $message")
    }
}
