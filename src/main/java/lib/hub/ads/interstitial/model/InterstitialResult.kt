/*
 * The two outcomes of an interstitial load, carrying no details.
 */
package lib.hub.ads.interstitial.model

sealed class InterstitialResult {
    object Loaded : InterstitialResult()
    object Failed : InterstitialResult()
}
