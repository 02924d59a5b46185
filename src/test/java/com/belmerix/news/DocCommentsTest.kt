/*
 * Exercises the comment thread screen against Firestore, Firebase Auth, Analytics and Cloud
 * Functions. It covers listing, live updates, posting, server rejection, replies, votes, reports,
 * deletion and blocking. Each test seeds comments into a collection under a random article id,
 * opens DocCommentsListActivity on that collection and reads what its RecyclerView shows. Helpers
 * lay the list out at a fixed size to read row texts, open a row's overflow sheet and post through
 * the input and submit button. Tests that replace the postForumComment function put the original
 * back in finally, so later tests get the usual one.
 */
package com.belmerix.news

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.news.common.util.ForumUserPrefs
import com.app.news.breaking.R
import com.belmerix.news.lib.activity.AuthActivity
import com.belmerix.news.lib.activity.DocCommentsListActivity
import com.belmerix.news.lib.forums.model.ForumComment
import com.belmerix.news.lib.forums.model.ForumUser
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.CloudFunctionsBackend
import com.google.firebase.functions.FirebaseFunctionsException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.json.JSONObject
import java.util.UUID

@RunWith(AppTestRunner::class)
class DocCommentsTest : AppTest() {
    private val db get() = FirebaseFirestore.getInstance()
    /**
     * A random id per test instance keeps each test's comments apart in the shared database.
     */
    private val path = "articles/${UUID.randomUUID()}/comments"
    private val bob = ForumUser("bob", "Bob")

    private fun signIn() = FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@mail.example", "secret123").result.user

    /** Comments that other users posted to the thread at [into]. */
    private fun seed(vararg comments: ForumComment, into: String = path) =
        db.runBatch { batch -> comments.forEach { batch.set(db.collection(into).document(), it) } }

    /** The thread's screen as the app starts it. */
    private fun start() = Robolectric.buildActivity(DocCommentsListActivity::class.java,
        DocCommentsListActivity.createIntent(app, db.collection(path), null, false)).setup()

    private fun open() = start().get()

    /**
     * measure(0, 0) passes UNSPECIFIED specs, and the layout is 1080 by 20000 pixels, tall enough
     * to bind every row. Children of zero height are dropped, so a row that collapsed counts as
     * not shown.
     */
    private fun DocCommentsListActivity.rows(): List<View> = findViewById<RecyclerView>(R.id.recycler_view).run {
        measure(0, 0); layout(0, 0, 1080, 20000)
        (0 until childCount).map { getChildAt(it) }.filter { it.height > 0 }
    }

    private fun DocCommentsListActivity.texts() = rows().map { it.text(R.id.text) }

    /**
     * single throws when no row, or more than one row, has this text, so comment texts must be
     * unique within a test.
     */
    private fun DocCommentsListActivity.row(text: String) = rows().single { it.text(R.id.text) == text }

    /**
     * Null while no snackbar is on screen.
     */
    private fun DocCommentsListActivity.snackbar() = findViewById<TextView?>(R.id.snackbar_text)?.text?.toString()

    /**
     * The text is set before the click because submit stays disabled while the input is empty.
     */
    private fun DocCommentsListActivity.post(text: String) {
        findViewById<EditText>(R.id.comment_input).setText(text)
        findViewById<View>(R.id.comment_submit).performClick()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The overflow sheet of the comment with [text]. */
    private fun DocCommentsListActivity.overflow(text: String): View {
        val sheet = { (supportFragmentManager.findFragmentByTag("CommentOverflowBottomSheet") as DialogFragment?)?.view }
        // Waits until any earlier sheet is gone, so the view returned below belongs to the sheet
        // this click opens.
        idleUntil { sheet() == null }
        row(text).findViewById<View>(R.id.button_overflow).performClick()
        idleUntil { sheet() != null }
        return sheet()!!
    }

    /**
     * The cast holds only when the newest dialog is an AlertDialog.
     */
    private val latestDialog get() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun theThreadListsCommentsNewestFirstWithTheirCountHidesBlockedUsersAndShowsNewOnesLive() {
        // The blocked id is stored before the screen opens, so that author's comment is filtered
        // from the first load on.
        ForumUserPrefs.setBlockedUserIds(app, setOf("troll"))
        // the comments come after the screen's first layout, as from the server (Calligraphy's toolbar
        // listener puts back the subtitle the toolbar had before that layout)
        val thread = open()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // createdAt sets the order: 2000 sorts above 1000, and the blocked comment at 3000 never
        // shows.
        seed(ForumComment("Older", bob, createdAt = 1_000), ForumComment("Newer", bob, createdAt = 2_000),
            ForumComment("Spam", ForumUser("troll", "Troll"), createdAt = 3_000))
        // the count comes from its own listener on the collection, which may answer after the list's
        idleUntil { thread.texts() == listOf("Newer", "Older") && thread.supportActionBar!!.subtitle == "3 comments" }
        assertEquals("Bob", thread.row("Newer").text(R.id.display_name))

        // A comment added while the screen is open goes to the top and raises the count to 4
        // without a reopen.
        seed(ForumComment("Newest", bob, createdAt = 4_000))
        idleUntil { thread.texts() == listOf("Newest", "Newer", "Older") && thread.supportActionBar!!.subtitle == "4 comments" }
    }

    @Test
    fun moreThanTenBlockedUsersAreAllHidden() {
        // 0..10 is inclusive, so there are eleven blocked ids, one more than ten.
        val trolls = (0..10).map { "troll$it" }
        ForumUserPrefs.setBlockedUserIds(app, trolls.toSet())
        seed(ForumComment("Hello", bob), *trolls.map { ForumComment("Spam", ForumUser(it, "Troll")) }.toTypedArray())
        val thread = open()
        // Only the one unblocked comment may show, and all eleven others are hidden.
        idleUntil { thread.texts() == listOf("Hello") }
    }

    @Test
    fun aPostedCommentShowsInTheListTheInputClearsAndAnEmptyInputCannotBeSent() {
        signIn()
        val thread = open()
        val submit = thread.findViewById<View>(R.id.comment_submit)
        // Submit starts disabled because the input is empty.
        assertFalse(submit.isEnabled)
        thread.post("Great read")
        idleUntil { thread.texts() == listOf("Great read") }
        assertEquals("ana", thread.row("Great read").text(R.id.display_name))
        // A successful post clears the input, which disables submit again.
        assertEquals("", thread.findViewById<EditText>(R.id.comment_input).text.toString())
        assertFalse(submit.isEnabled)
        // events holds pairs whose first item is the event name.
        assertTrue(FirebaseAnalytics.getInstance(app).events.any { it.first == "comment_posted" })

        // a comment encoded in the millisecond it was built leaves out its times, as their defaults
        val post = CloudFunctionsBackend.functions.getValue("postForumComment")
        // The wrapper parses the JSON string sent to the function, removes both time fields from
        // its comment object and passes the result to the original handler.
        CloudFunctionsBackend.functions["postForumComment"] = { data ->
            post(JSONObject(data as String).apply { getJSONObject("comment").run { remove("createdAt"); remove("lastModified") } }.toString())
        }
        try {
            thread.post("Same here")
            // Even without times in its payload, the new comment must sort above the earlier one.
            idleUntil { thread.texts() == listOf("Same here", "Great read") }
        } finally {
            // Restored in finally, so a failed assertion does not leave the wrapper in place for
            // later tests.
            CloudFunctionsBackend.functions["postForumComment"] = post
        }
    }

    @Test
    fun aCommentTheServerRejectsStaysInTheInputWithTheReason() {
        signIn()
        val thread = open()
        val input = thread.findViewById<EditText>(R.id.comment_input)
        val post = CloudFunctionsBackend.functions.getValue("postForumComment")
        try {
            // THREAT, TOXICITY and PROFANITY each map to their own message, while INTERNAL falls
            // back to the generic error string.
            for ((code, reason) in listOf("THREAT" to R.string.invalid_comment_threat, "TOXICITY" to R.string.invalid_comment_toxicity,
                    "PROFANITY" to R.string.invalid_comment_profanity, "INTERNAL" to R.string.toast_an_error_occurred)) {
                // Every call now throws, with the code as the exception message.
                CloudFunctionsBackend.functions["postForumComment"] = { throw FirebaseFunctionsException(code, FirebaseFunctionsException.Code.INVALID_ARGUMENT) }
                thread.post("You again")
                idleUntil { input.error == app.getString(reason) }
                // The rejected text is kept, and both the input and submit are enabled again so
                // the user can edit and resend.
                assertEquals("You again", input.text.toString())
                assertTrue(input.isEnabled && thread.findViewById<View>(R.id.comment_submit).isEnabled)
            }
        } finally {
            CloudFunctionsBackend.functions["postForumComment"] = post
        }
    }

    @Test
    fun aReplyGoesUnderItsCommentWhoseThreadOpensTheSameScreenOnItsReplies() {
        signIn()
        seed(ForumComment("Question", bob))
        val thread = open()
        idleUntil { thread.texts() == listOf("Question") }
        // Replies live in a comments subcollection under the parent comment's document, whose path
        // is read back from the store.
        val replies = "${db.collection(path).get().result.documents.single().reference.path}/comments"

        thread.row("Question").findViewById<View>(R.id.button_reply).performClick()
        // Reply does not post inline. It starts a new screen on the replies collection.
        val replyIntent = shadowOf(thread).nextStartedActivity
        assertEquals(replies, replyIntent.getStringExtra("collection_path"))
        val reply = Robolectric.buildActivity(DocCommentsListActivity::class.java, replyIntent).setup().get()
        // The reply screen's input shows the reply hint instead of the comment one.
        assertEquals(app.getString(R.string.write_a_reply), reply.findViewById<EditText>(R.id.comment_input).hint)
        reply.post("Answer")
        // The subtitle uses the singular form for a count of 1.
        idleUntil { reply.texts() == listOf("Answer") && reply.supportActionBar!!.subtitle == "1 reply" }

        // The parent row's thread link picks up the reply count once the reply is stored.
        idleUntil { thread.row("Question").text(R.id.comment_thread) == "View 1 reply" }
        thread.row("Question").findViewById<View>(R.id.comment_thread).performClick()
        val threadIntent = shadowOf(thread).nextStartedActivity
        assertEquals(DocCommentsListActivity::class.java.name, threadIntent.component!!.className)
        assertEquals(replies, threadIntent.getStringExtra("collection_path"))
        // Unlike reply, the thread link opens without the keyboard. The default of true makes the
        // check fail if the extra is absent.
        assertFalse(threadIntent.getBooleanExtra("show_soft_input", true))
    }

    @Test
    fun votesChangeTheCountAndTheButtonShowsProgressWhileTheCallRuns() {
        signIn()
        seed(ForumComment("Vote me", bob))
        val thread = open()
        idleUntil { thread.texts() == listOf("Vote me") }
        val row = thread.row("Vote me")
        // The spinner shows right after the click, while the call runs, and it is gone once the
        // count reads 1.
        row.findViewById<View>(R.id.button_up_vote).performClick()
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.image_up_vote).findViewById<View>(R.id.progress_bar).visibility)
        idleUntil { thread.row("Vote me").text(R.id.up_votes) == "1" }
        assertEquals(View.GONE, thread.row("Vote me").findViewById<View>(R.id.image_up_vote).findViewById<View>(R.id.progress_bar).visibility)

        // A down vote after the up vote brings the count back to 0.
        thread.row("Vote me").findViewById<View>(R.id.button_down_vote).performClick()
        idleUntil { thread.row("Vote me").text(R.id.up_votes) == "0" }
    }

    @Test
    fun theOverflowReportsACommentAndDeletesOwnOnlyAfterTheConfirmation() {
        val ana = signIn()
        seed(ForumComment("Rude", bob, createdAt = 1_000), ForumComment("Mine", ForumUser(ana.uid, "ana"), createdAt = 2_000))
        val thread = open()
        idleUntil { thread.texts() == listOf("Mine", "Rude") }

        thread.overflow("Rude").findViewById<View>(R.id.report_comment).performClick()
        // Picks the first reason in the list, which the stored report records as "Spam".
        latestDialog.listView.performItemClick(null, 0, 0)
        idleUntil { thread.snackbar() == app.getString(R.string.report_submitted) }
        // The report is matched by a documentPath under this test's collection, because other
        // tests may also write reports.
        val report = db.collection("reports").get().result.documents.single { it.getString("documentPath")!!.startsWith(path) }
        assertEquals("Spam", report.getString("report"))
        assertTrue(FirebaseAnalytics.getInstance(app).events.any { it.first == "comment_reported" })

        thread.overflow("Rude").let {
            // Delete is hidden on another author's comment. Cancel closes the sheet, so the next
            // overflow call finds none open.
            assertEquals(View.GONE, it.findViewById<View>(R.id.delete_comment).visibility)
            it.findViewById<View>(R.id.cancel_button).performClick()
        }
        thread.overflow("Mine").findViewById<View>(R.id.delete_comment).performClick()
        idleUntil { latestDialog.isShowing }
        // The confirmation is showing, but both comments are still listed: nothing is removed
        // before OK.
        assertEquals(2, thread.texts().size)
        latestDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { thread.texts() == listOf("Rude") && thread.snackbar() == app.getString(R.string.comment_deleted) }
    }

    @Test
    fun blockingAnAuthorHidesTheirCommentsAndUndoUnblocksThem() {
        signIn()
        seed(ForumComment("Rude", bob, createdAt = 1_000), ForumComment("Nice", ForumUser("cat", "Cat"), createdAt = 2_000))
        val thread = open()
        idleUntil { thread.texts() == listOf("Nice", "Rude") }

        thread.overflow("Rude").findViewById<View>(R.id.block_user).performClick()
        idleUntil { thread.texts() == listOf("Nice") && thread.snackbar() == app.getString(R.string.user_blocked) }
        // Blocking stores the author's id in ForumUserPrefs, and that author's comments leave the
        // list at once.
        assertEquals(setOf("bob"), ForumUserPrefs.getBlockedUserIds(app))

        // Undo in the snackbar removes the id, and the hidden comment returns in its old place.
        thread.findViewById<View>(R.id.snackbar_action).performClick()
        idleUntil { thread.texts() == listOf("Nice", "Rude") && thread.snackbar() == app.getString(R.string.user_unblocked) }
        assertEquals(emptySet<String>(), ForumUserPrefs.getBlockedUserIds(app))
    }

    @Test
    fun theOverflowSheetClosesWhenTheScreenStops() {
        seed(ForumComment("Hello", bob))
        val controller = start()
        val thread = controller.get()
        idleUntil { thread.texts() == listOf("Hello") }
        thread.overflow("Hello")
        val sheet = thread.supportFragmentManager.findFragmentByTag("CommentOverflowBottomSheet") as DialogFragment
        // Pausing and stopping the activity must close the sheet. The check accepts a dialog that
        // is null or no longer showing.
        controller.pause().stop()
        idleUntil { sheet.dialog?.isShowing != true }
    }

    @Test
    fun signedOutActionsOpenSignInAndWorkOnceSignedIn() {
        seed(ForumComment("Hello", bob))
        val thread = open()
        idleUntil { thread.texts() == listOf("Hello") }
        // While signed out, a vote starts AuthActivity instead of acting.
        thread.row("Hello").findViewById<View>(R.id.button_up_vote).performClick()
        assertEquals(AuthActivity::class.java.name, shadowOf(thread).nextStartedActivity.component!!.className)
        thread.post("Hi")
        assertEquals(AuthActivity::class.java.name, shadowOf(thread).nextStartedActivity.component!!.className)
        // A post while signed out also leads to sign-in and keeps the typed text in the input.
        assertEquals("Hi", thread.findViewById<EditText>(R.id.comment_input).text.toString())

        // The same open screen acts once an account is signed in, without a reopen.
        signIn()
        thread.row("Hello").findViewById<View>(R.id.button_up_vote).performClick()
        idleUntil { thread.row("Hello").text(R.id.up_votes) == "1" }
    }
}
