/*
 * Hooked into a recycler ad adapter, it clears every placed ad each time one loads, but only if
 * ads were off when it was built. With ads on it does nothing.
 */
package app.core.ads.nativead.recycler

import com.mopub.nativeads.MoPubNativeAdLoadedListener
import com.mopub.nativeads.MoPubRecyclerAdapter

/** Takes ads out of a list again when the server has turned native ads off. */
class AdLoadedListener(
    private val adapter: MoPubRecyclerAdapter,
    private val adUnitId: String,
    private val adsEnabled: Boolean
) : MoPubNativeAdLoadedListener {
    override fun onAdLoaded(position: Int) {
        if (!adsEnabled) adapter.clearAds()
    }
}
