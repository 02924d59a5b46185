// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), an ad service
// that is not served: it initialises and reports it; an ad request ends in "no fill" unless its ad
// unit is in [MobileAds.filledAdUnits].
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class RequestConfiguration private constructor(val testDeviceIds: List<String>) {
    class Builder {
        private var ids = emptyList<String>()
        fun setTestDeviceIds(ids: List<String>) = apply { this.ids = ids }
        fun build() = RequestConfiguration(ids)
    }
}

object MobileAds {
    /** Ad units that get an ad (a test's own fill); every other request ends in no fill. */
    @JvmStatic val filledAdUnits: MutableSet<String> = mutableSetOf()
    @JvmStatic var requestConfiguration = RequestConfiguration.Builder().build(); private set
    @JvmStatic fun setRequestConfiguration(configuration: RequestConfiguration) { requestConfiguration = configuration }
    @JvmStatic var initialized = false; private set

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        initialized = true
        val status = InitializationStatus(mapOf(MobileAds::class.java.name to AdapterStatus(AdapterStatus.State.READY)))
        Handler(Looper.getMainLooper()).post { listener.onInitializationComplete(status) }
    }

    internal fun request(adUnitId: String?, loaded: () -> Unit, failed: (LoadAdError) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            if (adUnitId in filledAdUnits) loaded() else failed(LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill."))
        }
    }
}

class AdRequest private constructor() {
    class Builder { fun build() = AdRequest() }

    companion object {
        const val ERROR_CODE_NO_FILL = 3
    }
}

open class AdError(val code: Int, val message: String) {
    /**
     * Gives only the code and message, where the SDK's JSON also holds the domain and cause.
     */
    override fun toString() = "{ \"Code\": $code, \"Message\": \"$message\" }"
}

class LoadAdError(code: Int, message: String) : AdError(code, message)

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}

/** A banner slot: a filled request shows a plain placeholder ad and reports its impression. */
class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var isLoading = false; private set
    private var destroyed = false

    fun loadAd(request: AdRequest) {
        isLoading = true
        MobileAds.request(adUnitId, {
            isLoading = false
            if (!destroyed) {
                addView(View(context))
                adListener?.onAdLoaded()
                // Reports the impression right after loading, on screen or not, where the SDK
                // reports one only once the ad is shown.
                adListener?.onAdImpression()
            }
        }, { isLoading = false; if (!destroyed) adListener?.onAdFailedToLoad(it) })
    }

    fun destroy() {
        destroyed = true
        removeAllViews()
    }
}
