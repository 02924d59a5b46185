/*
 * An activity-scoped contract, bound by InterstitialServiceModule, in which a screen name ties
 * together loading, the screen's event count and showing.
 */
package com.belmerix.utilities.ads.services

import kotlinx.coroutines.flow.Flow
import lib.hub.ads.interstitial.model.InterstitialResult

/** Loads a screen's interstitial and shows it between a user's action and what the action runs. */
interface InterstitialService {
    fun loadInterstitial(adUnitId: String, screenName: String)
    suspend fun loadInterstitialAsFlow(hubUnitId: String, screenName: String): Flow<InterstitialResult>
    suspend fun resetEventCountFor(screenName: String)
    /**
     * onComplete is the action held back until the show call is done.
     */
    fun showInterstitialAndRunBlockedCode(screenName: String, onComplete: () -> Unit)
}
