/*
 * Supplies ad asset sets and per-network renderer lists for two layouts, a compact banner and a
 * large native ad.
 */
package shared.common.base.ads

import com.app.news.breaking.R
import com.belmerix.news.lib.ads.renderer.AdMobNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.FacebookNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.MoPubNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.VerizonNativeAdRenderer
import com.mopub.nativeads.MoPubAdRenderer
import com.mopub.nativeads.RequestParameters.NativeAdAsset
import java.util.EnumSet

/** The renderers of an ad slot that sets none: one per network, for a banner or a full native ad. */
object AdRenderers {
    /**
     * The four assets a banner layout uses.
     */
    @JvmField
    val BANNER_ASSETS: EnumSet<NativeAdAsset> =
        EnumSet.of(NativeAdAsset.TITLE, NativeAdAsset.TEXT, NativeAdAsset.ICON_IMAGE, NativeAdAsset.CALL_TO_ACTION_TEXT)

    /**
     * Every asset that MoPub defines, for the large layout.
     */
    @JvmField
    val NATIVE_ASSETS: EnumSet<NativeAdAsset> = EnumSet.allOf(NativeAdAsset::class.java)

    /**
     * Builds a new array on each call; the Verizon and MoPub renderers share one layout.
     */
    fun bannerRenderers(): Array<MoPubAdRenderer<*>> = arrayOf(
        AdMobNativeAdRenderer(R.layout.top_native_banner_ad_admob, true),
        FacebookNativeAdRenderer(R.layout.top_native_banner_ad_facebook, true),
        VerizonNativeAdRenderer(R.layout.top_native_banner_ad_mopub, true),
        MoPubNativeAdRenderer(R.layout.top_native_banner_ad_mopub, true)
    )

    /**
     * Uses the same networks in the same order as the banners, with the large layouts.
     */
    fun nativeRenderers(): Array<MoPubAdRenderer<*>> = arrayOf(
        AdMobNativeAdRenderer(R.layout.cc_native_ad_lg_admob),
        FacebookNativeAdRenderer(R.layout.cc_native_ad_lg_facebook),
        VerizonNativeAdRenderer(R.layout.cc_native_ad_lg_mopub),
        MoPubNativeAdRenderer(R.layout.cc_native_ad_lg_mopub)
    )
}
