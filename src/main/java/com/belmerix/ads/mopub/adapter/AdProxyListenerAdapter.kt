package com.belmerix.ads.mopub.adapter

import com.belmerix.analytics.core.Analytics
import com.mopub.nativeads.MoPubNativeAdLoadedListener
import com.mopub.nativeads.MoPubRecyclerAdapter

/** Logs each native ad placed in a list, with the screen it is on. */
class AdProxyListenerAdapter(
    private val adapter: MoPubRecyclerAdapter,
    private val screenName: String,
    private val analytics: Analytics
) : MoPubNativeAdLoadedListener {
    override fun onAdLoaded(position: Int) =
        analytics.logEvent("ad_native_loaded", mapOf("screen" to screenName, "position" to position.toString()), null)
}
