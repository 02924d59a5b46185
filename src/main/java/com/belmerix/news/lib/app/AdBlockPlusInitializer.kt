/*
 * Provides the AdblockHelper singleton as a Jetpack Startup component. It preloads two bundled
 * filter lists and registers a listener that applies the user's ad blocking choices to each engine
 * as it is created.
 */
package com.belmerix.news.lib.app

import android.content.Context
import androidx.annotation.Keep
import androidx.startup.Initializer
import com.belmerix.base.util.getSettings
import app.resources2.Bool
import app.resources2.Licenses
import org.adblockplus.libadblockplus.android.AdblockEngine
import org.adblockplus.libadblockplus.android.AdblockEngineProvider
import org.adblockplus.libadblockplus.android.settings.AdblockHelper

@Keep
class AdBlockPlusInitializer : Initializer<AdblockHelper> {
    /**
     * It has no startup dependencies, although the listener reads app settings later, when an
     * engine is created.
     */
    override fun dependencies(): List<Class<out Initializer<*>>>
            = emptyList()

    /**
     * init returns the same singleton that is fetched on the line above, so the method returns
     * that object once it has been configured.
     */
    override fun create(context: Context): AdblockHelper {
        val helper = AdblockHelper.get()
        val adBlockHelper = helper
                .init(context, null, "ADBLOCK")
                .preloadSubscriptions(Licenses.easylist_minified, Licenses.exceptionrules_minimal)
                .addEngineCreatedListener(object : AdblockEngineProvider.EngineCreatedListener {
                    override fun onAdblockEngineCreated(engine: AdblockEngine) {
                        // Settings are read when the engine is created, not at startup. An unset
                        // preference falls back to the boolean config resource.
                        engine.isEnabled = getSettings(context).getBoolean("pref_ad_block_enabled",
                                context.resources.getBoolean(Bool.config_ad_block_enabled))
                        engine.isAcceptableAdsEnabled = getSettings(context).getBoolean("pref_allow_acceptable_ads",
                                context.resources.getBoolean(Bool.config_allow_acceptable_ads))
                    }
                })
        // This sets forced checks on the helper's site keys configuration after init has returned
        // it.
        adBlockHelper.siteKeysConfiguration.setForceChecks(true)
        return helper
    }

}
