/*
 * Decides when to show an interstitial for a screen and holds back caller code until the ad is
 * done. Loading registers the service as a lifecycle observer of the host activity. A show call
 * stores the callback, counts one event and then does one of two things: it shows the ad, resets
 * the count and leaves the callback for the next ON_RESUME, or it runs the callback at once.
 */
package com.belmerix.utilities.ads.services

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.belmerix.utilities.ads.models.ScreenConfig
import com.belmerix.utilities.ads.ui.HubInterstitialActivity

import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lib.hub.ads.interstitial.callback.InterstitialLoadCallback
import lib.hub.ads.interstitial.model.InterstitialResult
import lib.hub.ads.interstitial.repository.InterstitialRepository

import timber.log.Timber

@Keep
class DefaultInterstitialService(private val activity: AppCompatActivity,
                                 private val repo: InterstitialRepository,
                                 private val config: InterstitialScreenConfig) : InterstitialService, LifecycleObserver {

    /**
     * Holds at most one waiting callback; a newer show call replaces one that has not run.
     */
    private var codeToBeBlockedByInterstitial: (() -> Unit)? = null

    /**
     * Returns true when lastTime is null; otherwise the gap must strictly exceed numSeconds, so a
     * view 60 s ago with a limit of 60 gives false and 61 s gives true.
     */
    private fun hasBeenEnoughTime(lastTime: OffsetDateTime?, numSeconds: Int): Boolean {
        var hasBeenEnoughTime = true
        lastTime?.let {
            val now = OffsetDateTime.now()
            val between = ChronoUnit.SECONDS.between(it, now)
            hasBeenEnoughTime = between > numSeconds
        }
        return hasBeenEnoughTime
    }

    /**
     * Clearing after invoking makes each stored callback run at most once, so a later resume does
     * nothing.
     */
    private fun runBlockedCode() {
        codeToBeBlockedByInterstitial?.invoke()
        codeToBeBlockedByInterstitial = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        runBlockedCode()
    }

    override fun loadInterstitial(adUnitId: String, screenName: String) {
        loadInterstitial(adUnitId, screenName, null)
    }

    /**
     * Emits Loaded or Failed from the load callback but never closes itself; awaitClose keeps it
     * open until the collector cancels. If the load is skipped, nothing is emitted.
     */
    override suspend fun loadInterstitialAsFlow(hubUnitId: String, screenName: String): Flow<InterstitialResult> {
        return callbackFlow {
            val callback = object : InterstitialLoadCallback() {
                override fun onLoaded() {
                    this@callbackFlow.trySend(InterstitialResult.Loaded)
                }

                override fun onFailed(errorCode: Int) {
                    this@callbackFlow.trySend(InterstitialResult.Failed)
                }
            }
            withContext(Dispatchers.Main) { loadInterstitial(hubUnitId, screenName, callback) }
            awaitClose { }
        }
    }

    override suspend fun resetEventCountFor(screenName: String) {
        repo.updateInterstitial(screenName, 0, OffsetDateTime.now())
    }

    suspend fun shouldShowInterstitial(screenName: String, screenConfig: ScreenConfig): Boolean {
        val interstitial = repo.getInterstitial(screenName)
        val hasBeenEnoughTime = hasBeenEnoughTime(interstitial.last_viewed_time, screenConfig.minNumOfSecondsBetweenDisplaying)
        // An ad is due only when all three hold: enough events, enough time since the last view,
        // and an ad already loaded.
        val wasEnoughEvents = interstitial.event_cnt >= screenConfig.eventThreshold
        val isLoaded = HubInterstitialActivity.isInterstitialLoaded(screenName)
        if(!isLoaded) {
            Timber.d("showInterstitial: not loaded")
        }
        return wasEnoughEvents && hasBeenEnoughTime && isLoaded
    }

    override fun showInterstitialAndRunBlockedCode(screenName: String, onComplete: () -> Unit) {
        this.codeToBeBlockedByInterstitial = onComplete

        val config = this.config.getScreenConfig(screenName)
        if(!config.enabled) {
            runBlockedCode()
            return
        }

        CoroutineScope(Dispatchers.Default).launch {
            // Each call is one event of the screen, counted toward its threshold.
            repo.incrementEventCount(screenName)
            if(shouldShowInterstitial(screenName, config)) {
                try {
                    HubInterstitialActivity.showInterstitial(activity)
                    // Stores zero events and now as the last view time, restarting both the count
                    // and the wait.
                    resetEventCountFor(screenName)
                } catch (ex: Exception) {
                    Timber.e("showInterstitial: error. ${ex.message}")
                    withContext(Dispatchers.Main) { runBlockedCode() }
                }
            }
            else {
                // When no ad is due, the callback runs now on the main thread rather than waiting
                // for a resume.
                withContext(Dispatchers.Main) { runBlockedCode() }
            }
        }
    }

    private fun loadInterstitial(hubUnitId: String, screenName: String, loadCallback: InterstitialLoadCallback?) {
        activity.lifecycle.addObserver(this)

        // Loading is skipped when the unit id is empty or an ad for this screen is already loaded
        // or loading; the callback is then never called.
        if (hubUnitId.isNotEmpty() && !HubInterstitialActivity.isInterstitialLoaded(screenName) && !HubInterstitialActivity.isInterstitialLoading(screenName)) {
            HubInterstitialActivity.loadInterstitial(activity, hubUnitId, screenName, loadCallback)
        }
    }

}
