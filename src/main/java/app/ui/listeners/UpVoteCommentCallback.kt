package app.ui.listeners

import app.common.extensions.showToast
import app.ui.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.functions.HttpsCallableResult
import com.belmerix.news.lib.activity.DocCommentsListActivity
import shared.app.common.util.logEvent
import shared.app.common.util.logException
import timber.log.Timber

/**
 * Handles the result of a comment up-vote request, as DownVoteCommentCallback does for down-votes.
 */
class UpVoteCommentCallback(
    val activity: DocCommentsListActivity,
    val reference: DocumentReference,
    val position: Int
) : OnCompleteListener<HttpsCallableResult> {
    override fun onComplete(task: Task<HttpsCallableResult>) {
        activity.adapter?.notifyItemChanged(position)
        if (task.isSuccessful) {
            Timber.d("onUpVoteComment: success.")
            activity.logEvent("comment_up_vote")
        } else {
            Timber.e("onUpVoteComment: error. ${task.exception?.message}")
            task.exception?.let { activity.logException(throwable = it) }
            activity.showToast(R.string.toast_an_error_occurred)
        }
    }
}
