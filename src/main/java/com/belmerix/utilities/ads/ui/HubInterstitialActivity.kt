/*
 * A process-wide map holds one loader per screen name and is shared by the companion functions.
 * loadInterstitial creates a MoPub loader, passes its load results to the callback, stores it
 * under the screen and ties it to the calling activity's lifecycle. showInterstitial checks that
 * some loader is loaded and starts this activity on the UI thread. onCreate then shows the first
 * loaded loader it finds and finishes at once.
 */
package com.belmerix.utilities.ads.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads.interstitial.ShowableAdLoader
import app.common.ads.core.listener.AdEventListener
import com.belmerix.analytics.core.Analytics
import com.belmerix.utilities.ads.loader.MoPubInterstitialLoader
import java.util.concurrent.ConcurrentHashMap
import lib.hub.ads.interstitial.callback.InterstitialLoadCallback

/**
 * Shows the hub's loaded interstitial over the app and closes with it, so the screen behind resumes
 * when the ad is gone. The hub loads one interstitial per screen, with that screen's lifecycle.
 */
class HubInterstitialActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Takes any loaded loader rather than one for a given screen; a ConcurrentHashMap gives no
        // order, so with two loaded screens either one may be shown.
        loaders.values.firstOrNull { it.isLoaded }?.show()
        finish()
    }

    companion object {
        /**
         * Lives in the companion, so it outlasts every activity; the concurrent map allows reads
         * and writes from any thread.
         */
        private val loaders = ConcurrentHashMap<String, ShowableAdLoader>()

        @JvmStatic
        fun isInterstitialLoaded(screen: String) = loaders[screen]?.isLoaded == true

        @JvmStatic
        fun isInterstitialLoading(screen: String) = loaders[screen]?.isLoading == true

        @JvmStatic
        fun loadInterstitial(activity: AppCompatActivity, unitId: String, screen: String, callback: InterstitialLoadCallback?) {
            val loader = MoPubInterstitialLoader(activity, unitId, Analytics.getInstance(activity), screen)
            loader.setListener(object : AdEventListener {
                override fun onLoaded() { callback?.onLoaded() }
                override fun onFailedToLoad(errorCode: Int) { callback?.onFailed(errorCode) }
            })
            // A second load for the same screen replaces the earlier loader in the map.
            loaders[screen] = loader
            loader.withLifecycle(activity.lifecycle)
        }

        /** Throws when no interstitial is loaded. */
        @JvmStatic
        fun showInterstitial(activity: AppCompatActivity) {
            // Throws IllegalStateException with this message when nothing is loaded, before any
            // activity is started.
            check(loaders.values.any { it.isLoaded }) { "no interstitial loaded" }
            // Posting through runOnUiThread lets callers on background threads start the activity.
            activity.runOnUiThread { activity.startActivity(Intent(activity, HubInterstitialActivity::class.java)) }
        }
    }
}
