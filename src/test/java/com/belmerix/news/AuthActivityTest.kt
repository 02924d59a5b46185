/*
 * Robolectric tests of sign-in and sign-out through AuthActivity. A caller screen starts
 * AuthActivity, which starts the sign-in screen, and each result is passed back by hand one level
 * up. The tests check analytics events and the forum-user and newsletter records that the cloud
 * functions backend keeps. When a user is already signed in, sign-out and deletion run from a
 * dialog, and deletion needs a second tap within 2.5 seconds.
 */
package com.belmerix.news

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import app.ui.listeners.BaseAuthActivity
import com.belmerix.news.lib.activity.AuthActivity
import com.belmerix.news.lib.dialog.SignOutDialog
import com.firebase.ui.auth.KickoffActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.functions.CloudFunctionsBackend
import com.app.news.breaking.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A screen of the app that asks for sign-in, as BaseAuthActivity's subclasses do. */
class AuthCallerActivity : BaseAuthActivity() {
    /**
     * Holds the last result passed to onAuthResult; it stays null until a flow returns.
     */
    var authResult: ActivityResult? = null
    override fun onAuthResult(result: ActivityResult) {
        authResult = result
    }
}

@RunWith(AppTestRunner::class)
class AuthActivityTest : AppTest() {
    private val auth get() = FirebaseAuth.getInstance()
    private val events get() = FirebaseAnalytics.getInstance(app).events

    @Before
    fun clearServices() {
        events.clear()
        CloudFunctionsBackend.forumUsers.clear()
        CloudFunctionsBackend.newsletter.clear()
    }

    /** Opens AuthActivity as [caller] does, runs the sign-in screen with [signIn], and hands each result back. */
    private fun signInFrom(caller: AuthCallerActivity, signIn: (KickoffActivity) -> Unit): AuthActivity {
        caller.startAuthActivity()
        val authIntent = shadowOf(caller).nextStartedActivityForResult.intent
        val authActivity = Robolectric.buildActivity(AuthActivity::class.java, authIntent).setup().get()
        val kickoffIntent = shadowOf(authActivity).nextStartedActivityForResult.intent
        val kickoff = Robolectric.buildActivity(KickoffActivity::class.java, kickoffIntent).setup().get()
        signIn(kickoff)
        // Each result is read only after its activity finishes, and receiveResult hands the code
        // and data to the activity that started it, innermost level first.
        idleUntil { kickoff.isFinishing }
        shadowOf(authActivity).receiveResult(kickoffIntent, shadowOf(kickoff).resultCode, shadowOf(kickoff).resultIntent)
        idleUntil { authActivity.isFinishing }
        shadowOf(caller).receiveResult(authIntent, shadowOf(authActivity).resultCode, shadowOf(authActivity).resultIntent)
        return authActivity
    }

    @Test
    fun emailSignInRefusesAnEmptyAddressThenActivatesTheForumUserSubscribesTheNewsletterAndReturnsOk() {
        val caller = Robolectric.buildActivity(AuthCallerActivity::class.java).setup().get()
        signInFrom(caller) { kickoff ->
            val email = kickoff.find<EditText>("Email")
            kickoff.find<EditText>("Password").setText("secret123")
            kickoff.find<TextView>("Sign in with email").performClick()
            // The looper is run so the form's validation has set its error before the checks.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertNotNull("an empty address is refused", email.error)
            assertFalse(kickoff.isFinishing)
            assertNull(auth.currentUser)
            email.setText("ana@mail.example")
            kickoff.find<TextView>("Sign in with email").performClick()
        }

        assertEquals(Activity.RESULT_OK, caller.authResult!!.resultCode)
        val user = auth.currentUser!!
        assertEquals("ana@mail.example", user.email)
        // The login event's aff parameter names the provider: password here, anonymous for a
        // guest.
        assertEquals("password", events.single { it.first == "user_login" }.second!!.getString("aff"))
        // The newsletter call is fired without waiting, so the test polls until it lands before
        // reading either record.
        idleUntil { CloudFunctionsBackend.newsletter.isNotEmpty() }
        // Both records take as display name the part of the address before the @.
        assertEquals("ana", CloudFunctionsBackend.forumUsers[user.uid]!!.getString("displayName"))
        assertEquals("ana", CloudFunctionsBackend.newsletter["ana@mail.example"]!!["displayName"])
        assertEquals("true", events.single { it.first == "newsletter_opt_in" }.second!!.getString("success"))
    }

    @Test
    fun cancellingReturnsCanceledAndAGuestSignInReturnsOkWithoutNewsletter() {
        val caller = Robolectric.buildActivity(AuthCallerActivity::class.java).setup().get()
        // Pressing back on the sign-in screen cancels the flow; the suppression is for the
        // deprecated onBackPressed.
        @Suppress("DEPRECATION") signInFrom(caller) { it.onBackPressed() }
        assertEquals(Activity.RESULT_CANCELED, caller.authResult!!.resultCode)
        assertNull(auth.currentUser)
        assertTrue(events.none { it.first == "user_login" })

        // The same caller is reused, and the second flow overwrites its authResult.
        signInFrom(caller) { it.find<TextView>("Continue as guest").performClick() }
        assertEquals(Activity.RESULT_OK, caller.authResult!!.resultCode)
        val guest = auth.currentUser!!
        assertTrue(guest.isAnonymous)
        assertEquals("anonymous", events.single { it.first == "user_login" }.second!!.getString("aff"))
        // A guest still gets a forum-user record keyed by its uid, but no newsletter entry.
        idleUntil { CloudFunctionsBackend.forumUsers.isNotEmpty() }
        assertNotNull(CloudFunctionsBackend.forumUsers[guest.uid])
        assertTrue(CloudFunctionsBackend.newsletter.isEmpty())
    }

    /** With a user signed in, AuthActivity shows the sign-out dialog and returns OK when it closes. */
    private fun signOutDialog(): Pair<AuthActivity, View> {
        // Built with no intent and with a user signed in, AuthActivity shows SignOutDialog instead
        // of starting sign-in.
        val authActivity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // The dialog is looked up by its class name as the fragment tag and polled for, because a
        // fragment transaction shows it.
        idleUntil { authActivity.supportFragmentManager.findFragmentByTag(SignOutDialog::class.java.name) != null }
        val dialog = authActivity.supportFragmentManager.findFragmentByTag(SignOutDialog::class.java.name) as SignOutDialog
        return authActivity to dialog.requireDialog().window!!.decorView
    }

    @Test
    fun closingTheDialogWhileSignOutOrDeleteRunsLetsThemEnd() {
        auth.createUserWithEmailAndPassword("ben@mail.example", "secret123")
        val (first, signOut) = signOutDialog()
        signOut.findViewById<View>(R.id.button_sign_out).performClick()
        // Cancel comes while the sign-out is still running; the toast and the finished activity
        // show that the sign-out completes anyway.
        signOut.findViewById<View>(R.id.button_cancel).performClick()
        // Pending transactions are flushed so the dialog's dismissal takes effect before the wait.
        first.supportFragmentManager.executePendingTransactions()
        idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Signed out" }
        assertTrue(first.isFinishing && auth.currentUser == null)

        auth.signInWithEmailAndPassword("ben@mail.example", "secret123")
        val (second, dialog) = signOutDialog()
        dialog.findViewById<View>(R.id.button_delete_account).run { performClick(); performClick() }
        dialog.findViewById<View>(R.id.button_cancel).performClick()
        second.supportFragmentManager.executePendingTransactions()
        idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Account deleted" }
        assertTrue(second.isFinishing && auth.currentUser == null)
    }

    @Test
    fun signOutEndsTheUserAndDeleteNeedsTwoTapsWithinTwoAndAHalfSeconds() {
        auth.createUserWithEmailAndPassword("ben@mail.example", "secret123")
        val (first, signOut) = signOutDialog()
        signOut.findViewById<View>(R.id.button_sign_out).performClick()
        idleUntil { first.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(first).resultCode)
        assertNull(auth.currentUser)

        val ben = auth.signInWithEmailAndPassword("ben@mail.example", "secret123").result.user
        CloudFunctionsBackend.forumUsers[ben.uid] = org.json.JSONObject().put("uid", ben.uid)
        val (second, dialog) = signOutDialog()
        val delete = dialog.findViewById<TextView>(R.id.button_delete_account)
        delete.performClick()
        // The first tap only asks for confirmation. Then 2.6 s of looper time pass, which is past
        // the 2.5 s window, so the second tap starts a new confirmation instead of deleting.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2600))
        delete.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse("a tap after 2.5 s only asks for confirmation again", second.isFinishing)
        assertNotNull(auth.currentUser)

        // This third tap falls within the window opened by the second, so it deletes the account,
        // its forum-user record and its sign-in.
        delete.performClick()
        idleUntil { second.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(second).resultCode)
        assertNull(auth.currentUser)
        assertNull(CloudFunctionsBackend.forumUsers[ben.uid])
        assertEquals("ERROR_USER_NOT_FOUND",
            (auth.signInWithEmailAndPassword("ben@mail.example", "secret123").exception as com.google.firebase.auth.FirebaseAuthException).errorCode)
    }

    /**
     * Breadth-first search from the decor view: each level holds the children of the previous
     * level's view groups, and the sequence ends at the first empty level. It returns the first V
     * whose text or hint equals label; first throws if no view matches.
     */
    private inline fun <reified V : View> Activity.find(label: String): V =
        generateSequence(listOf<View>(window.decorView)) { level -> level.flatMap { v ->
            if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<V>().first { (it as? TextView)?.let { t -> t.text.toString() == label || t.hint?.toString() == label } == true }
}
