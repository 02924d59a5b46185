/*
 * Dialog click handler that deletes a comment on the server. It dismisses the dialog whichever
 * button was pressed and calls the deleteForumComment callable with the comment's document path.
 * It then reports the outcome through a log line, an analytics event and a snackbar.
 */
package app.ui.listeners

import android.content.DialogInterface
import android.view.ViewGroup
import app.core.extensions.showSnack
import app.ui.R
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.belmerix.news.lib.activity.DeleteCommentContext
import com.belmerix.news.lib.forums.functions.DeleteForumCommentRequest
import shared.app.common.util.logEvent
import shared.app.common.util.logException
import timber.log.Timber
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class DeleteCommentClickListener(val owner: DeleteCommentContext) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
        // The request carries only the Firestore path of the comment document.
        val request = DeleteForumCommentRequest(owner.documentReference.path)
        val task = Firebase.functions
            .getHttpsCallable("deleteForumComment")
            .call(Json.encodeToString(request))
        // continueWith with no executor runs on the main thread, so the snackbar views can be
        // touched here.
        task.continueWith { result ->
            if (result.isSuccessful) {
                Timber.d("onDeleteComment: success.")
                owner.activity.logEvent("comment_deleted")
                owner.activity.findViewById<ViewGroup>(R.id.snackbar_container)
                    .showSnack(R.string.comment_deleted)
            } else {
                Timber.e("onDeleteComment: error. ${result.exception?.message}")
                // The exception is logged only when the task has one.
                result.exception?.let { owner.activity.logException(throwable = it) }
                owner.activity.findViewById<ViewGroup>(R.id.snackbar_container)
                    .showSnack(R.string.toast_an_error_occurred)
            }
        }
    }
}
