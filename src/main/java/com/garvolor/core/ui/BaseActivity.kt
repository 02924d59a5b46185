/*
 * Gives podcast activities a shared Firebase analytics helper and an overridable player hook.
 */
package com.garvolor.core.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

/** Base of the podcast section's activities: analytics events, and the player's hook for a reselected destination. */
abstract class BaseActivity : AppCompatActivity() {
    /** What the player does when the destination it shows is selected again. */
    fun interface PlayerHandler {
        fun onCurrentDestinationSelected()
    }

    /**
     * By default this only logs, and an activity overrides it to react.
     */
    open val playerHandler = PlayerHandler { Timber.d("player destination selected again") }

    /**
     * Looks up the analytics instance on every call, and params may be null.
     */
    fun logEvent(name: String, params: Bundle?) = FirebaseAnalytics.getInstance(this).logEvent(name, params)
}
