package com.belmerix.ads.mopub.nativeads

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.mopub.nativeads.MoPubAdRenderer
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter

/** Wraps a list's adapter in one that places native ads at the given positions, drawn by the renderers. */
object RecyclerAdapterFactory {
    @JvmStatic
    fun create(
        activity: Activity,
        adapter: RecyclerView.Adapter<*>,
        positioning: MoPubNativeAdPositioning.MoPubClientPositioning,
        vararg renderers: MoPubAdRenderer<*>
    ): MoPubRecyclerAdapter = MoPubRecyclerAdapter(activity, adapter, positioning).apply {
        renderers.forEach { registerAdRenderer(it) }
    }
}
