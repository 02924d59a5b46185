/*
 * Ties a screen's interstitial ad to its lifecycle through the injected InterstitialService.
 */
package com.belmerix.news.lib.ads

import android.os.Bundle
import com.belmerix.utilities.ads.services.InterstitialService
import javax.inject.Inject
import shared.app.news.activity.BaseActivity

/**
 * A screen that puts its interstitial between a user's action and what the action opens: the ad
 * loads with the screen, and runAfterInterstitial shows it as the screen's remote config caps it.
 */
abstract class InterstitialActivity : BaseActivity() {
    @Inject lateinit var interstitialService: InterstitialService

    /** The screen's interstitial ad unit. */
    abstract fun getInterstitialAdUnitId(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInterstitialAdUnitId is called here, before a subclass's own onCreate body runs, so
        // it must not depend on state set up there.
        interstitialService.loadInterstitial(getInterstitialAdUnitId(), screenName)
    }

    /**
     * Shows under the same screenName the ad was loaded with.
     */
    fun runAfterInterstitial(block: () -> Unit) = interstitialService.showInterstitialAndRunBlockedCode(screenName, block)
}
