package app.lib.ads.mopub.recycler

import com.belmerix.analytics.core.Analytics
import com.mopub.nativeads.MoPubNativeAdLoadedListener
import com.mopub.nativeads.MoPubRecyclerAdapter

/** Reports each native ad that a list's ad adapter places, with the list's screen name. */
class AdLoadedListener(
    @Suppress("UNUSED_PARAMETER") adapter: MoPubRecyclerAdapter,
    private val screen: String,
    private val analytics: Analytics
) : MoPubNativeAdLoadedListener {
    override fun onAdLoaded(position: Int) {
        analytics.logEvent("ad_native_loaded", mapOf("screen" to screen, "position" to position.toString()), null)
    }
}
