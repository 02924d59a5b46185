package app.ui.listeners

import android.view.View
import app.core.extensions.trackCrash
import app.core.extensions.trackEvent
import app.ui.R
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.belmerix.news.lib.activity.SubmitCommentContext
import d0.a.a.d

/**
 * Handles the result of a comment submit request.
 */
class SubmitCommentCallback(val owner: SubmitCommentContext) : Continuation<Any, Unit> {
    override fun then(task: Task<Any>) {
        // The progress bar is hidden before the result is checked, so it never stays visible.
        owner.activity.progressBar?.visibility = View.GONE
        if (task.isSuccessful) {
            d.a("onSubmitComment: success.")
            owner.activity.trackEvent("comment_posted")
            owner.activity.findViewById<View>(R.id.recycler_view)
                ?.postDelayed(ScrollToBottomRunnable(this), 100)
            owner.activity.commentInput?.setText(null)
            owner.activity.commentInput?.error = null
            owner.activity.commentInput?.isEnabled = true
            // The input is now empty, so submit stays off until new text arrives.
            owner.activity.submitButton?.isEnabled = false
        } else {
            d.b("onSubmitComment: error. ${task.exception?.message}")
            task.exception?.let { owner.activity.trackCrash(throwable = it) }
            // Exact messages "THREAT", "TOXICITY" and "PROFANITY" get specific errors; any other
            // or null message gets the generic one.
            owner.activity.commentInput?.error = when (task.exception?.message) {
                "THREAT" -> owner.activity.getString(R.string.invalid_comment_threat)
                "TOXICITY" -> owner.activity.getString(R.string.invalid_comment_toxicity)
                "PROFANITY" -> owner.activity.getString(R.string.invalid_comment_profanity)
                else -> owner.activity.getString(R.string.toast_an_error_occurred)
            }
            // Both are enabled again so the text can be edited and resent.
            owner.activity.commentInput?.isEnabled = true
            owner.activity.submitButton?.isEnabled = true
        }
    }

}
