// Part of the Adblock Plus stand-in (see ../webview/AdblockWebView.kt): the engine's switches, kept
// in memory.
package org.adblockplus.libadblockplus.android.settings

class AdblockEngine {
    var isEnabled = true
    var isAcceptableAdsEnabled = true
}

class AdblockEngineProvider {
    val engine: AdblockEngine? = AdblockEngine()
}

class AdblockHelper private constructor() {
    val provider: AdblockEngineProvider? = AdblockEngineProvider()

    companion object {
        private val instance = AdblockHelper()

        @JvmStatic
        fun get() = instance
    }
}
