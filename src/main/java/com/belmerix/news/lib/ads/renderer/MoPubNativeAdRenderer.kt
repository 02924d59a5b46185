/*
 * Declares a MoPub static native ad renderer that binds shared ad view ids in a given layout. The
 * privacy information icon is bound to the ad_privacy_info id.
 */
package com.belmerix.news.lib.ads.renderer

import androidx.annotation.Keep
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.ViewBinder
import app.resources2.ViewIds

@Keep
class MoPubNativeAdRenderer(layoutId: Int, hideMainImage: Boolean = false) :
        MoPubStaticNativeAdRenderer(ViewBinder.Builder(layoutId)
                .titleId(ViewIds.ad_title)
                .textId(ViewIds.ad_text)
                .apply {
                    /**
                     * Passing hideMainImage as true leaves the main image id unset on the view
                     * binder.
                     */
                    if (!hideMainImage)
                        mainImageId(ViewIds.ad_image)
                }
                .iconImageId(ViewIds.ad_icon)
                .callToActionId(ViewIds.ad_call_to_action)
                .privacyInformationIconImageId(ViewIds.ad_privacy_info)
                .build())
