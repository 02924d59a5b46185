/*
 * Routes the comment overflow sheet's actions to top-level comment functions, passing the activity
 * and the document reference given at construction. Each callback dismisses the sheet first, and
 * cancel does nothing else.
 */
package app.ui.listeners

import com.google.firebase.firestore.DocumentReference
import com.belmerix.news.lib.activity.DocCommentsListActivity
import com.belmerix.news.lib.activity.onBlockUser
import com.belmerix.news.lib.activity.onDeleteComment
import com.belmerix.news.lib.activity.onReportComment
import com.belmerix.news.lib.forums.model.ForumComment
import com.belmerix.news.lib.forums.ui.CommentOverflowBottomSheet

class CommentOverflowListener(
    val activity: DocCommentsListActivity,
    val reference: DocumentReference
) : CommentOverflowBottomSheet.Listener {
    override fun onBlockUser(
        bottomSheet: CommentOverflowBottomSheet,
        forumComment: ForumComment
    ) {
        bottomSheet.dismiss()
        // The block targets the author of the comment, not the comment itself.
        onBlockUser(activity, forumComment.user)
    }

    override fun onDeleteComment(
        bottomSheet: CommentOverflowBottomSheet,
        forumComment: ForumComment
    ) {
        bottomSheet.dismiss()
        // The stored reference is passed along so the delete acts on the document this listener
        // was built for.
        onDeleteComment(activity, forumComment, reference)
    }

    override fun onCancel(bottomSheet: CommentOverflowBottomSheet, forumComment: ForumComment) {
        bottomSheet.dismiss()
    }

    override fun onReportComment(bottomSheet: CommentOverflowBottomSheet, forumComment: ForumComment, reason: String) {
        bottomSheet.dismiss()
        onReportComment(activity, forumComment, reference, reason)
    }
}
