/*
 * Declares a renderer for Verizon native ads that also binds a sponsored disclaimer text view. It
 * shares its simple name with its superclass, so the superclass is written with its full package
 * name.
 */
package com.belmerix.news.lib.ads.renderer

import androidx.annotation.Keep
import com.mopub.nativeads.ViewBinder
import app.resources2.ViewIds

@Keep
class VerizonNativeAdRenderer(layoutId: Int, hideMainImage: Boolean = false) :
        com.mopub.nativeads.VerizonNativeAdRenderer(ViewBinder.Builder(layoutId)
                .titleId(ViewIds.ad_title)
                .textId(ViewIds.ad_text)
                .apply {
                    /**
                     * The main image id is bound only when hideMainImage is false.
                     */
                    if (!hideMainImage)
                        mainImageId(ViewIds.ad_image)
                }
                .iconImageId(ViewIds.ad_icon)
                .sponsoredTextId(ViewIds.ad_disclaimer)
                .callToActionId(ViewIds.ad_call_to_action)
                .privacyInformationIconImageId(ViewIds.ad_privacy_info)
                .build())
