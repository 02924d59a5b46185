/*
 * Logs each native ad placement with the screen name and position, and enforces the cap from a
 * running count.
 */
package com.belmerix.launcher3.ads.recycler

import com.mopub.nativeads.MoPubNativeAdLoadedListener
import com.mopub.nativeads.MoPubRecyclerAdapter
import timber.log.Timber

/** Takes a list's native ads away once more than [cap] of them were placed (0: no cap). */
class FrequencyCapAdLoadedListener(
    private val adapter: MoPubRecyclerAdapter,
    private val screenName: String,
    private val cap: Int,
) : MoPubNativeAdLoadedListener {
    private var loaded = 0

    override fun onAdLoaded(position: Int) {
        loaded++
        Timber.d("%s: native ad %d at %d", screenName, loaded, position)
        // With a cap of 3, loads 1 to 3 keep their ads and load 4 clears them; the count never
        // resets, so each later load clears too.
        if (cap in 1 until loaded) adapter.clearAds()
    }
}
