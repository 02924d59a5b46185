package app.ui.listeners

import com.google.firebase.firestore.DocumentReference
import com.belmerix.news.lib.activity.DocCommentsListActivity
import com.belmerix.news.lib.forums.model.ForumComment
import com.belmerix.news.lib.forums.ui.CommentOverflowBottomSheet

/**
 * Routes overflow menu choices for one comment to the activity.
 */
class CommentOverflowListener(
    val activity: DocCommentsListActivity,
    val reference: DocumentReference
) : CommentOverflowBottomSheet.Listener {
    override fun onBlockUser(
        bottomSheet: CommentOverflowBottomSheet,
        forumComment: ForumComment
    ) {
        bottomSheet.l()
        activity.blockUser(forumComment.user)
    }

    override fun onDeleteComment(
        bottomSheet: CommentOverflowBottomSheet,
        forumComment: ForumComment
    ) {
        bottomSheet.l()
        // The stored reference, not the ForumComment alone, identifies the document to delete.
        activity.deleteComment(forumComment, reference)
    }

    override fun onCancel(bottomSheet: CommentOverflowBottomSheet, forumComment: ForumComment) {
        bottomSheet.l()
    }

    override fun onReportComment(bottomSheet: CommentOverflowBottomSheet, forumComment: ForumComment, reason: String) {
        bottomSheet.l()
        // The chosen reason is passed with the stored reference.
        activity.reportComment(forumComment, reference, reason)
    }
}
