// Stand-in for the Vungle SDK (com.vungle:publisher-sdk-android), an ad service that is not served:
// it initialises with the app id and reports success to the init callback.
package com.vungle.warren

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.vungle.warren.error.VungleException

interface InitCallback {
    fun onSuccess()
    fun onError(exception: VungleException?)
    /**
     * This callback is never called here, since nothing is cached, whereas Vungle calls it once an
     * auto-cached ad has downloaded.
     */
    fun onAutoCacheAdAvailable(placement: String?)
}

class VungleSettings private constructor(val bannerRefreshDisabled: Boolean) {
    class Builder {
        private var bannerRefreshDisabled = false
        fun disableBannerRefresh() = apply { bannerRefreshDisabled = true }
        fun build() = VungleSettings(bannerRefreshDisabled)
    }
}

object Vungle {
    @JvmStatic var settings: VungleSettings? = null; private set
    private var initialized = false

    @JvmStatic
    fun init(appId: String, context: Context, callback: InitCallback, settings: VungleSettings) {
        this.settings = settings
        Handler(Looper.getMainLooper()).post {
            if (appId.isBlank()) callback.onError(VungleException(VungleException.NO_APP_ID))
            else { initialized = true; callback.onSuccess() }
        }
    }

    @JvmStatic fun isInitialized() = initialized
}
