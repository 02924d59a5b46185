/*
 * Declares a MoPub renderer for Google Play Services native ads that binds the shared ad view ids
 * inside the given layout. The ad choices container is passed as a string-keyed extra instead of
 * through a dedicated builder method.
 */
package com.belmerix.news.lib.ads.renderer

import androidx.annotation.Keep
import com.mopub.nativeads.GooglePlayServicesAdRenderer
import com.mopub.nativeads.GooglePlayServicesViewBinder
import app.resources2.ViewIds

@Keep
class AdMobNativeAdRenderer(layoutId: Int, hideMainImage: Boolean = false) :
        GooglePlayServicesAdRenderer(GooglePlayServicesViewBinder.Builder(layoutId)
                .titleId(ViewIds.ad_title)
                .textId(ViewIds.ad_text)
                .apply {
                    /**
                     * With hideMainImage true, no media layout id is set on the binder, so no ad
                     * media is bound in this layout.
                     */
                    if (!hideMainImage)
                        mediaLayoutId(ViewIds.ad_image)
                }
                .iconImageId(ViewIds.ad_icon)
                .callToActionId(ViewIds.ad_call_to_action)
                .privacyInformationIconImageId(ViewIds.ad_privacy_info_image)
                .addExtra("ad_choices_container", ViewIds.ad_privacy_info)
                .build())
