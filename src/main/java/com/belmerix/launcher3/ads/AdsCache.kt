/*
 * Lets a fragment load ads through NativeAdLoader using its host activity.
 */
package com.belmerix.launcher3.ads

import androidx.fragment.app.Fragment
import com.belmerix.common.ads.NativeAdLoader
import com.mopub.nativeads.MoPubRecyclerAdapter

/** A fragment's lists get their ads as an activity's do. */
object AdsCache {
    /**
     * requireActivity throws if the fragment is not attached.
     */
    @JvmStatic
    fun enableAds(fragment: Fragment, adapter: MoPubRecyclerAdapter, adUnitId: String, refresh: Boolean) =
        NativeAdLoader.loadAds(fragment.requireActivity(), adapter, adUnitId, refresh)
}
