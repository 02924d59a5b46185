/*
 * Completion listener for a comment down-vote call. It redraws the voted row, then records an
 * analytics event on success, or logs the error and shows a toast on failure.
 */
package app.ui.listeners

import app.common.extensions.showToast
import app.ui.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult
import com.belmerix.news.lib.activity.DownVoteCommentContext
import shared.app.common.util.logEvent
import shared.app.common.util.logException
import timber.log.Timber

class DownVoteCommentCallback(
    val owner: DownVoteCommentContext,
) : OnCompleteListener<HttpsCallableResult> {
    override fun onComplete(task: Task<HttpsCallableResult>) {
        // Runs before the outcome check, so the row at the stored position is rebound on success
        // and failure alike; a null adapter skips it.
        owner.activity.adapter?.notifyItemChanged(owner.position)
        if (task.isSuccessful) {
            Timber.e("onDownVoteComment: success.")
            owner.activity.logEvent("comment_down_vote")
        } else {
            Timber.e("onDownVoteComment: error. ${task.exception?.message}")
            task.exception?.let { owner.activity.logException(throwable = it) }
            owner.activity.showToast(R.string.toast_an_error_occurred)
        }
    }
}
