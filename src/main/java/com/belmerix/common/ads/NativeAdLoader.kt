/*
 * Starts native ad loading for a MoPub list adapter. If the MoPub SDK isn't initialized yet, it
 * initializes it first and loads in the completion callback.
 */
package com.belmerix.common.ads

import android.app.Activity
import com.belmerix.launcher3.config.SharedServerValues
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.nativeads.MoPubRecyclerAdapter
import shared.common.data.analytics.isTrackingBlocked

/** Fills a list's ad slots: starts the ad SDK when needed, unless native ads are off or the device is a test device. */
object NativeAdLoader {
    @JvmStatic
    fun loadAds(activity: Activity, adapter: MoPubRecyclerAdapter?, adUnitId: String, refresh: Boolean) {
        // No ads load when the adapter is null, when server values turn native ads off, or when
        // the content resolver reports tracking blocked.
        if (adapter == null || !SharedServerValues.isNativeAdsEnabled(activity) || activity.contentResolver.isTrackingBlocked()) return
        if (MoPub.isSdkInitialized()) {
            if (refresh) adapter.refreshAds(adUnitId) else adapter.loadAds(adUnitId)
        } else {
            // The refresh flag is ignored on this path.
            MoPub.initializeSdk(activity, SdkConfiguration.Builder(adUnitId).build()) { adapter.loadAds(adUnitId) }
        }
    }
}
