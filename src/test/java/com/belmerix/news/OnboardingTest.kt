/*
 * Walks the first-start path from the splash screen through each onboarding screen to the main
 * screen. The splash starts every screen before it finishes. The test reads the started intents as
 * a back stack and opens them from the top, answering each screen until it finishes, so the main
 * screen is the one left. A second test checks that a consent check repeated on resume keeps a
 * single consent dialog.
 */
package com.belmerix.news

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.app.news.breaking.R
import com.belmerix.gdpr.lib.ConsentManagerImpl
import com.belmerix.news.activity.NotificationOptionsActivity
import com.belmerix.news.activity.PreferredSourcesSelectActivity
import com.belmerix.news.activity.SplashActivity
import com.belmerix.news.lib.activity.AuthActivity
import com.belmerix.news.lib.activity.CustomContentActivity
import com.firebase.ui.auth.KickoffActivity
import com.michaelflisar.gdprdialog.GDPRDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class OnboardingTest : AppTest() {

    /**
     * Builds and sets up whichever activity the intent's component names, so a started intent can
     * be opened without naming its class; the cast to A is unchecked.
     */
    private fun <A : Activity> open(intent: Intent) =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get() as A

    @Test
    fun onAFirstStartTheMainScreenIsLeftWhenTheOnboardingScreensClose() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil(20_000) { splash.isFinishing }
        // the back stack, the screen on top last
        val stack = generateSequence { shadowOf(splash).nextStartedActivity }.toMutableList().asReversed()

        // removeLast takes the top screen first, which is the notification options.
        val notifications = open<NotificationOptionsActivity>(stack.removeLast())
        idleUntil { notifications.consentForm != null }
        // Continue, then the positive consent button once the dialog exists, finishes the screen.
        notifications.findViewById<View>(R.id.continue_button).performClick()
        idleUntil { (notifications.supportFragmentManager.findFragmentByTag(GDPRDialog::class.java.name) as DialogFragment?)?.dialog != null }
        ((notifications.supportFragmentManager.findFragmentByTag(GDPRDialog::class.java.name) as DialogFragment).dialog as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { notifications.isFinishing }

        val sources = open<PreferredSourcesSelectActivity>(stack.removeLast())
        // The toolbar action with item id 0 closes the source picker.
        sources.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(0, 0)
        idleUntil { sources.isFinishing }

        val signIn = open<AuthActivity>(stack.removeLast())
        // The sign-in screen starts the sign-in flow for a result, and that intent is opened as
        // its own activity.
        val kickoffIntent = shadowOf(signIn).nextStartedActivityForResult.intent
        val kickoff = open<KickoffActivity>(kickoffIntent)
        // Pressing back cancels the flow; its result code and intent are handed back to the
        // sign-in screen, which then finishes as canceled.
        @Suppress("DEPRECATION") kickoff.onBackPressed()
        shadowOf(signIn).receiveResult(kickoffIntent, shadowOf(kickoff).resultCode, shadowOf(kickoff).resultIntent)
        idleUntil { signIn.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(signIn).resultCode)

        // Only the main screen remains at the bottom of the stack, and it stays open.
        val main = open<CustomContentActivity>(stack.single())
        assertFalse(main.isFinishing)
    }

    @Test
    fun aScreenThatChecksConsentOnEachResumeKeepsOneConsentDialog() {
        // Only created, so the consent manager is attached before the first start and resume.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        ConsentManagerImpl(screen.get())
        screen.start().resume()
        idleUntil { screen.get().supportFragmentManager.findFragmentByTag(GDPRDialog::class.java.name) != null }
        // A second resume runs the check again; after idling, the fragments still hold a single
        // GDPRDialog.
        screen.pause().resume()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1, screen.get().supportFragmentManager.fragments.count { it is GDPRDialog })
    }
}
