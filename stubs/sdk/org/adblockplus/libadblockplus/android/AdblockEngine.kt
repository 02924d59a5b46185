// Part of the Adblock Plus stand-in (see webview/AdblockWebView.kt): the engine's switches, kept in
// memory, and the provider that creates the engine on first use and tells its listeners.
package org.adblockplus.libadblockplus.android

class AdblockEngine {
    var isEnabled = true
    var isAcceptableAdsEnabled = true
}

class AdblockEngineProvider {
    fun interface EngineCreatedListener { fun onAdblockEngineCreated(engine: AdblockEngine) }

    internal val listeners = mutableListOf<EngineCreatedListener>()

    val engine: AdblockEngine? by lazy { AdblockEngine().also { engine -> listeners.forEach { it.onAdblockEngineCreated(engine) } } }
}
