/*
 * A load callback whose two hooks default to doing nothing, so a subclass overrides only what it
 * needs.
 */
package lib.hub.ads.interstitial.callback

/** Hears how a hub interstitial's load ends. */
abstract class InterstitialLoadCallback {
    open fun onLoaded() {}
    open fun onFailed(errorCode: Int) {}
}
