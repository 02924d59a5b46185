/*
 * Onboarding screen where the user chooses which kinds of push notifications to allow. Pressing
 * continue stores each switch in prefs, sends an Adjust event for each enabled kind plus a
 * completion event, and marks notification onboarding as done. A consent manager is created and
 * initialized in onCreate. If its onConsentFormLoaded callback has stored a form by the time
 * continue is pressed, that form is shown and the activity closes in onConsentFormDismissed;
 * otherwise it finishes at once. Setting launcher.notifications_onboarding is what stops
 * SplashActivity from queueing this screen again.
 */
package com.belmerix.news.activity

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.app.news.breaking.R
import com.belmerix.gdpr.lib.ConsentManagerImpl
import shared.app.ads.consent.ConsentCallbacks
import shared.app.ads.consent.ConsentManager
import shared.app.common.util.logEvent
import shared.app.common.util.prefs
import shared.app.news.activity.BaseActivity
import com.michaelflisar.gdprdialog.GDPRConsentState
import com.michaelflisar.gdprdialog.helper.GDPRPreperationData

class NotificationOptionsActivity : BaseActivity(), ConsentCallbacks {

    /**
     * Fixed at false, so this screen never reports privacy options as required.
     */
    override fun isPrivacyOptionsRequired(): Boolean = false

    /**
     * Assigned first thing in onCreate, before any click handler exists; reading it before then
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var consentManager: ConsentManager

    /** Current consent form to be shown to the user. */
    var consentForm: GDPRPreperationData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This activity is passed in and implements ConsentCallbacks, which is how
        // onConsentFormLoaded and onConsentFormDismissed below receive results.
        consentManager = ConsentManagerImpl(this)

        consentManager.initialize()

        setContentView(R.layout.activity_notification_options)
        findViewById<View>(R.id.continue_button).setOnClickListener {
            // All four switches follow the same pattern. The ?.let skips a switch that is missing
            // from the layout, and an event is tracked only when the switch is on. The preference
            // is written either way, so turning a switch off stores false rather than leaving an
            // older value.
            findViewById<SwitchCompat>(R.id.breaking_switch)?.let {
                val isChecked = it.isChecked
                if (isChecked) {
                    Adjust.trackEvent(AdjustEvent(getString(R.string.push_enabled_breaking_adjust_id)))
                }
                prefs.putBoolean("pref_allow_breaking", isChecked)
            }
            findViewById<SwitchCompat>(R.id.headline_switch)?.let {
                val isChecked = it.isChecked
                if (isChecked) {
                    Adjust.trackEvent(AdjustEvent(getString(R.string.push_enabled_headlines_adjust_id)))
                }
                prefs.putBoolean("pref_allow_headlines", isChecked)
            }
            findViewById<SwitchCompat>(R.id.interests_switch)?.let {
                val isChecked = it.isChecked
                if (isChecked) {
                    Adjust.trackEvent(AdjustEvent(getString(R.string.push_enabled_interests_adjust_id)))
                }
                prefs.putBoolean("pref_allow_interests", isChecked)
            }
            findViewById<SwitchCompat>(R.id.announcement_switch)?.let {
                val isChecked = it.isChecked
                if (isChecked) {
                    Adjust.trackEvent(AdjustEvent(getString(R.string.push_enabled_announcements_adjust_id)))
                }
                prefs.putBoolean("pref_allow_announcements", isChecked)
            }

            // Update preferences
            prefs.putBoolean("launcher.notifications_onboarding", true)

            // The completion event and log entry fire on every press, whatever the switches hold.
            Adjust.trackEvent(AdjustEvent(getString(R.string.welcome_complete_adjust_id)))
            logEvent("welcome_complete")

            // Copied into a local val so the null check and showForm see the same value; if no
            // form has been loaded yet, the screen simply closes.
            val form = consentForm
            if(form != null){
                consentManager.showForm(form)
            }else{
                finish()
            }
        }
        // Lets links inside the privacy text respond to taps.
        findViewById<TextView>(R.id.privacy_text).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Finishes only when a form was stored, which is the case where continue handed off to
     * showForm instead of finishing itself; formError and canRequestAds are not read.
     */
    override fun onConsentFormDismissed(formError: GDPRConsentState?, canRequestAds: Boolean) {
        // Finish the activity
        if(consentForm != null){
            finish()
        }
    }

    override fun onConsentFormLoaded(consentForm: GDPRPreperationData?) {
        this.consentForm = consentForm
    }
}
