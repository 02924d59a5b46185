package com.belmerix.news.lib.ads

/** A screen that may show an interstitial ad before running [block]. */
interface InterstitialActivity {
    fun runAfterInterstitial(block: () -> Unit)
}
