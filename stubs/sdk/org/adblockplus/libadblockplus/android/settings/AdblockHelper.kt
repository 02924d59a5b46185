// Part of the Adblock Plus stand-in (see ../webview/AdblockWebView.kt): the helper that configures
// the engine provider; subscriptions are noted, no filter list is loaded.
package org.adblockplus.libadblockplus.android.settings

import android.content.Context
import org.adblockplus.libadblockplus.android.AdblockEngineProvider

class AdblockHelper private constructor() {
    class SiteKeysConfiguration {
        var forceChecks = false; private set
        fun setForceChecks(force: Boolean) { forceChecks = force }
    }

    /** A new provider at each init, as in a newly started process. */
    var provider: AdblockEngineProvider? = AdblockEngineProvider(); private set
    val siteKeysConfiguration = SiteKeysConfiguration()
    var preloadedSubscriptions = emptyList<Int>(); private set

    fun init(context: Context, basePath: String?, preferenceName: String) = apply { provider = AdblockEngineProvider() }

    fun preloadSubscriptions(vararg resources: Int) = apply { preloadedSubscriptions = resources.toList() }

    fun addEngineCreatedListener(listener: AdblockEngineProvider.EngineCreatedListener) = apply { provider?.listeners?.add(listener) }

    companion object {
        private val instance = AdblockHelper()

        @JvmStatic
        fun get() = instance
    }
}
