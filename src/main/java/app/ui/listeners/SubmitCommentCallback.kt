/*
 * Completion listener for posting a comment, which always hides the progress bar first. On success
 * it logs the event, clears the input and schedules a scroll to the top so the new comment is
 * visible. On failure it turns the server's message into an error on the input field. Either way
 * the input is enabled again.
 */
package app.ui.listeners

import android.view.View
import app.ui.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult
import com.belmerix.news.lib.activity.SubmitCommentContext
import shared.app.common.util.logEvent
import shared.app.common.util.logException
import timber.log.Timber

class SubmitCommentCallback(val owner: SubmitCommentContext) : OnCompleteListener<HttpsCallableResult> {
    override fun onComplete(task: Task<HttpsCallableResult>) {
        owner.activity.progressBar?.visibility = View.GONE
        if (task.isSuccessful) {
            Timber.d("onSubmitComment: success.")
            owner.activity.logEvent("comment_posted")
            owner.activity.findViewById<View>(R.id.recycler_view)
                ?.postDelayed(ScrollToTopRunnable(this), 100)
            owner.activity.commentInput?.setText(null)
            owner.activity.commentInput?.error = null
            owner.activity.commentInput?.isEnabled = true
            // Disabled because the input has just been cleared, so there is nothing to send.
            owner.activity.submitButton?.isEnabled = false
        } else {
            Timber.e("onSubmitComment: error. ${task.exception?.message}")
            task.exception?.let { owner.activity.logException(throwable = it) }
            // The exception message picks the error: "THREAT", "TOXICITY" and "PROFANITY" each map
            // to their own string, and any other or null message gives the generic error.
            owner.activity.commentInput?.error = when (task.exception?.message) {
                "THREAT" -> owner.activity.getString(R.string.invalid_comment_threat)
                "TOXICITY" -> owner.activity.getString(R.string.invalid_comment_toxicity)
                "PROFANITY" -> owner.activity.getString(R.string.invalid_comment_profanity)
                else -> owner.activity.getString(R.string.toast_an_error_occurred)
            }
            owner.activity.commentInput?.isEnabled = true
            // Re-enabled on failure so the user can edit the rejected text and resend it.
            owner.activity.submitButton?.isEnabled = true
        }
    }

}
