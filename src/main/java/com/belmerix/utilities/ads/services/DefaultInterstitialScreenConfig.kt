/*
 * Looks up each screen's interstitial settings as a JSON string in Firebase Remote Config, keyed
 * by the screen name, and parses it with Gson into a ScreenConfig. Each of the three single-value
 * getters fetches and parses the whole config again.
 */
package com.belmerix.utilities.ads.services

import androidx.annotation.Keep

import com.belmerix.utilities.ads.models.ScreenConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

@Keep
class DefaultInterstitialScreenConfig(private val remoteConfig: FirebaseRemoteConfig) : InterstitialScreenConfig {

    override fun getScreenConfig(screenName: String): ScreenConfig {
        val config = remoteConfig.getString(screenName)
        // Gson yields null for empty input; the screen is then enabled, with a threshold of 5
        // events and 60 seconds between displays.
        return Gson().fromJson(config, ScreenConfig::class.java)
                ?: ScreenConfig(enabled = true, eventThreshold = 5, minNumOfSecondsBetweenDisplaying = 60)
    }

    override fun areInterstitialsEnabledForScreen(screenName: String): Boolean {
        val screenConfig = getScreenConfig(screenName)
        return screenConfig.enabled
    }

    override fun interstitialThreshold(screenName: String): Int {
        val screenConfig = getScreenConfig(screenName)
        return screenConfig.eventThreshold
    }

    override fun minTimeToWaitBetweenInterstitial(screenName: String): Int {
        val screenConfig = getScreenConfig(screenName)
        return screenConfig.minNumOfSecondsBetweenDisplaying
    }

}
