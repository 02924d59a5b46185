package app.lib.ads.mopub.recycler

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.mopub.nativeads.MoPubAdRenderer
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter

/** Wraps a list's adapter so that native ads, drawn by [renderers], appear at [positioning]'s places. */
object MoPubAdapterFactory {
    fun create(
        activity: Activity,
        adapter: RecyclerView.Adapter<*>,
        positioning: MoPubNativeAdPositioning.MoPubClientPositioning,
        vararg renderers: MoPubAdRenderer<*>
    ): MoPubRecyclerAdapter = MoPubRecyclerAdapter(activity, adapter, positioning).apply {
        renderers.forEach { registerAdRenderer(it) }
    }
}
