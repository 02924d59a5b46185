package app.ui.listeners

import android.content.DialogInterface
import android.view.ViewGroup
import app.core.extensions.showSnack
import app.core.extensions.trackCrash
import app.core.extensions.trackEvent
import app.ui.R
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.belmerix.news.lib.activity.DeleteCommentContext
import com.belmerix.news.lib.forums.functions.DeleteForumCommentRequest
import d0.a.a.d
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Handles confirming a comment delete from a dialog.
 */
class DeleteCommentClickListener(val owner: DeleteCommentContext) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        // The dialog is dismissed before the call starts, so it never waits on the network.
        di.dismiss()
        // The server deletes by Firestore document path, sent as a JSON string payload.
        val request = DeleteForumCommentRequest(owner.documentReference.path)
        val task = Firebase.functions
            .getHttpsCallable("deleteForumComment")
            .call(Json.encodeToString(request))
        // With no executor given, the continuation runs on the main thread, so touching views here
        // is allowed.
        task.continueWith { result ->
            if (result.isSuccessful) {
                d.a("onDeleteComment: success.")
                owner.activity.trackEvent("comment_deleted")
                owner.activity.findViewById<ViewGroup>(R.id.snackbar_container)
                    .showSnack(R.string.comment_deleted)
            } else {
                d.b("onDeleteComment: error. ${result.exception?.message}")
                // A failure without an exception is not tracked, but the error snackbar is still
                // shown.
                result.exception?.let { owner.activity.trackCrash(throwable = it) }
                owner.activity.findViewById<ViewGroup>(R.id.snackbar_container)
                    .showSnack(R.string.toast_an_error_occurred)
            }
        }
    }
}
