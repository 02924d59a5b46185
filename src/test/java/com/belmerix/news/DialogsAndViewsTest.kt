/*
 * Drives the app's dialog fragments and custom views inside Robolectric activities and checks what
 * they hand back. Each test gets a fresh AppCompatActivity through host and shows a dialog with
 * showing. It then presses buttons and idles the main looper so that posted work runs before the
 * assertions. Two pieces of state outlive a test: FirebaseAuth's signed-in user, which the
 * search-bar test signs out at both ends, and the tutorial bubble's record for a key, which
 * TutorialBubbleManager.reset clears.
 */
package com.belmerix.news

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.ImageViewCompat
import com.app.news.breaking.R
import com.belmerix.launcher3.util.FeedEntryUtils
import com.belmerix.news.lib.activity.CustomContentActivity
import com.belmerix.news.lib.dialog.AppReviewDialog
import com.belmerix.news.lib.dialog.EditFeedDialog
import com.belmerix.news.lib.view.ProgressImageView
import com.belmerix.tutorial.bubble.utils.TutorialBubbleManager
import com.belmerix.tutorial.bubble.view.BubbleOnClickListener
import com.google.firebase.auth.FirebaseAuth
import com.makeramen.roundedimageview.RoundedDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class DialogsAndViewsTest : AppTest() {
    /**
     * This is a getter, so each read builds and sets up a new activity. A test that shows several
     * dialogs on one activity keeps it in a local first.
     */
    private val host get() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Returns the fragment's dialog once it is showing. The cast holds only for fragments whose
     * dialog is an AlertDialog.
     */
    private fun AppCompatActivity.showing(dialog: androidx.fragment.app.DialogFragment): AlertDialog {
        dialog.show(supportFragmentManager, "dialog")
        // DialogFragment.show commits its transaction asynchronously, so dialog stays null until
        // the looper has run.
        idleUntil { dialog.dialog?.isShowing == true }
        return dialog.dialog as AlertDialog
    }

    @Test
    fun editFeedDialogHandsTheTrimmedNameToItsCallback() {
        var submitted: String? = null
        val dialog = EditFeedDialog().apply {
            listener = object : EditFeedDialog.EditFeedCallback {
                override fun getCurrentName() = "World"
                override fun onNameSubmitted(name: String) { submitted = name }
            }
        }
        val shown = host.showing(dialog)
        val field = shown.findViewById<EditText>(R.id.edit_text)!!
        // The field starts with the name the callback's getCurrentName returns.
        assertEquals("World", field.text.toString())
        // Padding on both sides must be stripped before the callback: "  World news " arrives as
        // "World news".
        field.setText("  World news ")
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The test idles the looper before reading submitted, so work the click posted has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("World news", submitted)
    }

    @Test
    fun appReviewDialogWantsARatingBeforeOkAndReportsEachAnswer() {
        val answers = mutableListOf<String>()
        val callback = object : AppReviewDialog.ReviewCallback {
            override fun onRatingSubmitted(rating: Float) { answers += "rated $rating" }
            override fun onNeverAgain() { answers += "never" }
            override fun onNotNow() { answers += "not now" }
        }
        val activity = host
        var shown = activity.showing(AppReviewDialog().apply { this.callback = callback })
        // OK with no rating shows the error text, keeps the dialog open and calls no callback, as
        // the next assertion checks.
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.error_text)!!.visibility)
        assertTrue(shown.isShowing && answers.isEmpty())
        // With a rating of 4, OK reports "rated 4.0" and dismisses the dialog.
        shown.findViewById<RatingBar>(R.id.rating_bar)!!.rating = 4f
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertFalse(shown.isShowing)

        // Each remaining button gets a freshly shown dialog, because every answer dismisses it.
        // The expected list pairs negative with "never" and neutral with "not now".
        for (button in listOf(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)) {
            shown = activity.showing(AppReviewDialog().apply { this.callback = callback })
            shown.getButton(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The exact list shows that each press made one callback call and no more.
        assertEquals(listOf("rated 4.0", "never", "not now"), answers)
    }

    @Test
    fun theSearchBarShowsTheSignedInUsersBadgeElseThePlaceholder() {
        // Each call starts a new activity, so the search bar is read in whatever sign-in state
        // holds at that moment.
        fun profileImageView() = Robolectric.buildActivity(CustomContentActivity::class.java).setup().get()
            .findViewById<View>(R.id.profile_image).findViewById<ImageView>(R.id.image)
        fun profileImage() = (profileImageView().drawable as RoundedDrawable).sourceBitmap
        val auth = FirebaseAuth.getInstance()
        // Signing out first gives the placeholder icon, whatever state an earlier test left
        // behind.
        auth.signOut()
        val placeholder = profileImage()
        auth.createUserWithEmailAndPassword("jane@mail.example", "secret1")
        val badge = profileImage()
        assertTrue("ic_person_outline_black_24dp" in shadowOf(placeholder).description)
        // the local account has no photo: the letter badge, 48 dp round, is drawn instead
        assertFalse("ic_person_outline_black_24dp" in shadowOf(badge).description)
        // The badge bitmap is 48 dp wide, converted to pixels by FeedEntryUtils.dp.
        assertEquals(FeedEntryUtils.dp(48), badge.width)

        // a provider's account shows its photo, which the server holds
        val google = auth.signInWithProvider("google.com", "jane@gmail.example", "Jane").result.user
        val photo = profileImageView()
        // The photo arrives later, so the view is polled until its bitmap matches neither the
        // placeholder nor the letter badge.
        idleUntil { (photo.drawable as RoundedDrawable).sourceBitmap.let { !it.sameAs(badge) && !it.sameAs(placeholder) } }
        // The server's request log must hold the path built from the user's uid.
        assertTrue(server.requests.contains("photos.accounts.example/${google.uid}.png"))
        // Signs out again so the shared FirebaseAuth instance is left signed out.
        auth.signOut()
    }

    @Test
    fun aTutorialBubbleShowsOnTheFirstClickThenTheActionRunsUntilReset() {
        val activity = host
        val button = Button(activity).also { activity.setContentView(it) }
        var actions = 0
        // The first click shows the bubble instead of running the lambda. The key "profile" names
        // the record that reset clears.
        button.setOnClickListener(BubbleOnClickListener("profile", "Your profile", "OK", null) { actions++ })
        button.performClick()
        val bubble = shadowOf(app).latestPopupWindow
        assertTrue(bubble.isShowing)
        assertEquals(0, actions)
        // The second click closes the bubble and runs the action once.
        button.performClick()
        assertFalse(bubble.isShowing)
        assertEquals(1, actions)
        // After reset, the same key shows its bubble again and holds the action back, so the count
        // stays at 1.
        TutorialBubbleManager.reset(activity, "profile")
        button.performClick()
        assertTrue(shadowOf(app).latestPopupWindow.isShowing)
        assertEquals(1, actions)
    }

    @Test
    fun aProgressImageViewWithoutATintShowsItsImageAndSpinnerInTheirOwnColors() {
        // The attribute set gives only a src and no tint, so neither the inner image nor the
        // spinner may carry a tint list.
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.src, "@android:drawable/arrow_up_float").build()
        val view = ProgressImageView(host, attrs)
        assertNull(ImageViewCompat.getImageTintList(view.findViewById(R.id.image)))
        assertNull(view.findViewById<ProgressBar>(R.id.progress_bar).indeterminateTintList)
    }
}
