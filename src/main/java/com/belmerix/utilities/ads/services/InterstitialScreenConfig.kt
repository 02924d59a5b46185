/*
 * Contract for looking up interstitial settings by screen name, either as a whole ScreenConfig or
 * as its separate enabled, threshold and spacing values.
 */
package com.belmerix.utilities.ads.services

import androidx.annotation.Keep

import com.belmerix.utilities.ads.models.ScreenConfig

@Keep
interface InterstitialScreenConfig {
    fun areInterstitialsEnabledForScreen(screenName: String): Boolean
    fun interstitialThreshold(screenName: String) : Int
    fun minTimeToWaitBetweenInterstitial(screenName: String) : Int
    fun getScreenConfig(screenName: String): ScreenConfig
}
