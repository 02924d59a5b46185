/*
 * Declares a MoPub renderer for Facebook native ads that binds shared ad view ids in the given
 * layout. The same title view is registered for both the title and the advertiser name.
 */
package com.belmerix.news.lib.ads.renderer

import androidx.annotation.Keep
import com.mopub.nativeads.FacebookAdRenderer
import app.resources2.ViewIds

@Keep
class FacebookNativeAdRenderer(layoutId: Int, hideMainImage: Boolean = false) :
        FacebookAdRenderer(FacebookAdRenderer.FacebookViewBinder.Builder(layoutId)
                .titleId(ViewIds.ad_title)
                .advertiserNameId(ViewIds.ad_title)
                .textId(ViewIds.ad_text)
                .apply {
                    /**
                     * No media view id is set when hideMainImage is true.
                     */
                    if (!hideMainImage)
                        mediaViewId(ViewIds.ad_image)
                }
                .adIconViewId(ViewIds.ad_icon)
                .adChoicesRelativeLayoutId(ViewIds.ad_privacy_info)
                .callToActionId(ViewIds.ad_call_to_action)
                .build())
