// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk), an ad service
// that is not served: it initialises and reports it to the init listener.
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

object AdSettings {
    @JvmStatic var debuggerOn = false; private set

    @JvmStatic fun turnOnSDKDebugger(context: Context) { debuggerOn = true }
}

object AudienceNetworkAds {
    class InitResult(val isSuccess: Boolean, val message: String)

    fun interface InitListener { fun onInitialized(result: InitResult) }

    class InitSettingsBuilder internal constructor() {
        private var listener: InitListener? = null
        fun withInitListener(listener: InitListener) = apply { this.listener = listener }
        fun initialize() {
            initialized = true
            Handler(Looper.getMainLooper()).post { listener?.onInitialized(InitResult(true, "initialized")) }
        }
    }

    private var initialized = false

    @JvmStatic fun isInitialized(context: Context) = initialized

    @JvmStatic fun buildInitSettings(context: Context) = InitSettingsBuilder()
}
