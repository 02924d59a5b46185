/*
 * Tests the notification options screen shown during onboarding: its switches, the continue button
 * and the consent step that follows. Continue saves one pref_allow_ value per switch, marks
 * onboarding as done and tracks an event for each switch that is on. Unless consent is already
 * stored, the consent dialog then opens. Its answer is passed to the ad and attribution settings
 * before the screen finishes.
 */
package com.belmerix.news

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.PreferenceManager
import com.adjust.sdk.Adjust
import com.app.news.breaking.R
import com.belmerix.base.settings.AppSettings
import com.belmerix.news.activity.NotificationOptionsActivity
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics
import com.michaelflisar.gdprdialog.GDPR
import com.michaelflisar.gdprdialog.GDPRConsent
import com.michaelflisar.gdprdialog.GDPRDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class NotificationOptionsActivityTest : AppTest() {
    /**
     * Read fresh each time from the app settings singleton.
     */
    private val settings get() = AppSettings.getInstance(app)

    @Before
    fun clearEvents() {
        // Start-up already tracks events, so both logs are emptied before each test and can be
        // compared as exact lists.
        Adjust.trackedEvents.clear()
        FirebaseAnalytics.getInstance(app).events.clear()
    }

    private fun open() = Robolectric.buildActivity(NotificationOptionsActivity::class.java).setup().get()

    /**
     * The consent dialog is a fragment tagged with its class name; the result is null while none
     * is shown.
     */
    private fun consentDialog(activity: NotificationOptionsActivity) =
        activity.supportFragmentManager.findFragmentByTag(GDPRDialog::class.java.name) as GDPRDialog?

    @Test
    fun continueSavesTheSwitchesThenTheConsentAnswerGoesToTheAdServices() {
        val activity = open()
        // The consent form loads later, so continue is pressed only once the form is there.
        idleUntil { activity.consentForm != null }
        // All four switches start on, so one click turns headlines off, giving the true, false,
        // true, true list below.
        activity.findViewById<SwitchCompat>(R.id.headline_switch).performClick()
        activity.findViewById<View>(R.id.continue_button).performClick()

        assertEquals(listOf(true, false, true, true), listOf("breaking", "headlines", "interests", "announcements")
            .map { settings.getBoolean("pref_allow_$it", false) })
        assertTrue(settings.getBoolean("launcher.notifications_onboarding", false))
        // One event per enabled switch in switch order, with welcomed last.
        assertEquals(listOf("pushbreak", "pushintr", "pushanno", "welcomed"), Adjust.trackedEvents)
        assertTrue(FirebaseAnalytics.getInstance(app).events.any { it.first == "welcome_complete" })

        idleUntil { consentDialog(activity)?.dialog?.isShowing == true }
        // The screen waits for the consent answer before it finishes.
        assertFalse(activity.isFinishing)
        (consentDialog(activity)!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The negative button chooses non-personal consent only, after which the screen finishes.
        idleUntil { activity.isFinishing }

        assertEquals(GDPRConsent.NON_PERSONAL_CONSENT_ONLY, GDPR.getInstance().getConsentState().consent)
        val defaults = PreferenceManager.getDefaultSharedPreferences(app)
        assertFalse(defaults.getBoolean("consent.allow_personalized_ads", true))
        // The answer is also written under the IAB key, with gdprApplies stored as 1.
        assertEquals(1, defaults.getInt("IABTCF_gdprApplies", -1))
        assertEquals(false, Adjust.thirdPartySharing)
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(app).consentStatus)
    }

    @Test
    fun withConsentStoredContinueClosesWithoutTheDialog() {
        // A screen is opened and closed before personal consent is stored, so the next screen
        // opens with consent already on record.
        open().finish()
        GDPR.getInstance().setConsent(com.michaelflisar.gdprdialog.GDPRConsentState(GDPRConsent.PERSONAL_CONSENT))
        val activity = open()
        // Clicking each of the four switches turns all of them off.
        for (id in listOf(R.id.breaking_switch, R.id.headline_switch, R.id.interests_switch, R.id.announcement_switch)) {
            activity.findViewById<SwitchCompat>(id).performClick()
        }
        activity.findViewById<View>(R.id.continue_button).performClick()
        idleUntil { activity.isFinishing }
        // With consent stored, no form is loaded and no dialog is added.
        assertNull(activity.consentForm)
        assertNull(consentDialog(activity))
        assertFalse(settings.getBoolean("pref_allow_breaking", true))
        // No switch is on, so welcomed is the only event tracked.
        assertEquals(listOf("welcomed"), Adjust.trackedEvents)
    }
}
