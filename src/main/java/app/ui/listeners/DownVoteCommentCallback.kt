package app.ui.listeners

import app.core.extensions.showToast
import app.core.extensions.trackCrash
import app.core.extensions.trackEvent
import app.ui.R
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.belmerix.news.lib.activity.DownVoteCommentContext
import d0.a.a.d

/**
 * Handles the result of a comment down-vote request.
 */
class DownVoteCommentCallback(
    val owner: DownVoteCommentContext,
) : Continuation<Any, Unit> {
    override fun then(task: Task<Any>) {
        // The row is redrawn before the result is checked, so it refreshes on success and on
        // failure alike.
        owner.activity.commentAdapter?.notifyItemChanged(owner.position)
        if (task.isSuccessful) {
            d.b("onDownVoteComment: success.")
            owner.activity.trackEvent("comment_down_vote")
        } else {
            d.b("onDownVoteComment: error. ${task.exception?.message}")
            task.exception?.let { owner.activity.trackCrash(throwable = it) }
            // Failures are shown as a toast, unlike the snackbar used by report and delete.
            owner.activity.showToast(R.string.toast_an_error_occurred)
        }
    }
}
