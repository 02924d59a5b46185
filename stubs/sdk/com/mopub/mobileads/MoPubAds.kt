// Part of the MoPub stand-in (see ../common/MoPub.kt): banners and interstitials. A request ends in
// "no fill" unless its ad unit is in MoPub.filledAdUnits; a shown interstitial reports itself shown
// and dismissed at once.
package com.mopub.mobileads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.mopub.common.MoPub

class GooglePlayServicesAdapterConfiguration
class IronSourceAdapterConfiguration
class UnityAdsAdapterConfiguration
class VungleAdapterConfiguration

enum class MoPubErrorCode(val intCode: Int) { NETWORK_NO_FILL(3), NO_FILL(4) }

open class AdViewController internal constructor(val adUnitId: String?) {
    /** The class of the network's ad that filled the request; none before a fill. */
    var baseAdClassName: String? = null; internal set

    internal fun request(loaded: () -> Unit, failed: (MoPubErrorCode) -> Unit) = Handler(Looper.getMainLooper()).post {
        // Any filled ad unit names MoPubFullscreen as its base ad class, whereas MoPub reports the
        // class of the network adapter that filled the request.
        if (adUnitId in MoPub.filledAdUnits) { baseAdClassName = "MoPubFullscreen"; loaded() } else failed(MoPubErrorCode.NETWORK_NO_FILL)
    }
}

class MoPubView(context: Context) : FrameLayout(context) {
    interface BannerAdListener {
        fun onBannerLoaded(banner: MoPubView)
        fun onBannerFailed(banner: MoPubView, errorCode: MoPubErrorCode)
        fun onBannerClicked(banner: MoPubView)
        fun onBannerExpanded(banner: MoPubView)
        fun onBannerCollapsed(banner: MoPubView)
    }

    var adUnitId: String? = null
    var bannerAdListener: BannerAdListener? = null
    private var controller: AdViewController? = null

    fun getBaseAdClassName() = controller?.baseAdClassName

    /**
     * Each call makes one request and the banner never refreshes itself, unlike MoPub's view,
     * which reloads on the refresh interval it is given.
     */
    fun loadAd() {
        val request = AdViewController(adUnitId).also { controller = it }
        request.request({
            if (controller === request) { addView(View(context)); bannerAdListener?.onBannerLoaded(this) }
        }, { if (controller === request) bannerAdListener?.onBannerFailed(this, it) })
    }

    fun destroy() {
        controller = null
        removeAllViews()
    }
}

class MoPubInterstitial(private val activity: Activity, private val adUnitId: String) {
    interface InterstitialAdListener {
        fun onInterstitialLoaded(interstitial: MoPubInterstitial)
        fun onInterstitialFailed(interstitial: MoPubInterstitial, errorCode: MoPubErrorCode)
        fun onInterstitialShown(interstitial: MoPubInterstitial)
        fun onInterstitialClicked(interstitial: MoPubInterstitial)
        fun onInterstitialDismissed(interstitial: MoPubInterstitial)
    }

    var interstitialAdListener: InterstitialAdListener? = null
    var adViewController: AdViewController? = null; private set
    private var ready = false

    fun load() {
        val request = AdViewController(adUnitId).also { adViewController = it }
        request.request({ if (adViewController === request) { ready = true; interstitialAdListener?.onInterstitialLoaded(this) } },
            { if (adViewController === request) interstitialAdListener?.onInterstitialFailed(this, it) })
    }

    fun isReady() = ready

    /** Shows the loaded ad; it is closed at once. Returns whether there was one to show. */
    fun show(): Boolean {
        if (!ready) return false
        ready = false
        // Both callbacks run synchronously inside show, before it returns true, while MoPub
        // reports shown once its ad activity appears and dismissed only when the user closes it.
        interstitialAdListener?.onInterstitialShown(this)
        interstitialAdListener?.onInterstitialDismissed(this)
        return true
    }

    fun destroy() {
        adViewController = null
        interstitialAdListener = null
    }
}
