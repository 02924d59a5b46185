/*
 * Bottom sheet offering a comment's actions to a Listener. The caller sets comment and listener
 * before showing it, and every button only reports back, leaving dismissal to the listener. From
 * onAttach it observes the host activity's lifecycle so it can close itself on stop.
 */
package com.belmerix.news.lib.forums.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.belmerix.news.lib.R
import com.belmerix.news.lib.forums.model.ForumComment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.auth.FirebaseAuth

/** A comment's actions: report it with a reason, delete it (its author), block its author (anyone else). */
class CommentOverflowBottomSheet : BottomSheetDialogFragment(), LifecycleObserver {
    interface Listener {
        fun onBlockUser(bottomSheet: CommentOverflowBottomSheet, forumComment: ForumComment)
        fun onDeleteComment(bottomSheet: CommentOverflowBottomSheet, forumComment: ForumComment)
        fun onCancel(bottomSheet: CommentOverflowBottomSheet, forumComment: ForumComment)
        fun onReportComment(bottomSheet: CommentOverflowBottomSheet, forumComment: ForumComment, reason: String)
    }

    /**
     * A plain field, not saved with the fragment, so after recreation it is null until reassigned.
     */
    var comment: ForumComment? = null

    /**
     * While null, every button does nothing.
     */
    var listener: Listener? = null

    /** The sheet closes when its activity stops (the activity's lifecycle calls this). */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onActivityStop() {
        // On newer Android, ON_STOP comes after the state is saved, when dismiss's commit can
        // throw; runCatching drops any such failure.
        runCatching { dismiss() }
    }

    /**
     * Only a context that is a LifecycleOwner is observed; otherwise the sheet never closes on
     * stop.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A sheet restored without its comment has nothing to act on.
        val comment = comment ?: return super.onCreateView(inflater, container, savedInstanceState).also { runCatching { dismiss() } }
        // Compares the author's uid with the signed-in user's, read once when the view is created.
        val own = comment.user.uid == FirebaseAuth.getInstance().currentUser?.uid
        return inflater.inflate(R.layout.bottom_sheet_comment_overflow, container, false).apply {
            findViewById<View>(R.id.report_comment).setOnClickListener {
                // The dialog's which is an index into this same array, so the listener receives
                // the chosen reason's text.
                val reasons = resources.getStringArray(R.array.report_comment_reasons)
                AlertDialog.Builder(context).setTitle(R.string.report_comment)
                    .setItems(reasons) { _, which -> listener?.onReportComment(this@CommentOverflowBottomSheet, comment, reasons[which]) }
                    .show()
            }
            // Delete is only for the author and block only for others, so exactly one of the two
            // shows.
            findViewById<View>(R.id.delete_comment).apply { visibility = if (own) View.VISIBLE else View.GONE }
                .setOnClickListener { listener?.onDeleteComment(this@CommentOverflowBottomSheet, comment) }
            findViewById<View>(R.id.block_user).apply { visibility = if (own) View.GONE else View.VISIBLE }
                .setOnClickListener { listener?.onBlockUser(this@CommentOverflowBottomSheet, comment) }
            findViewById<View>(R.id.cancel_button).setOnClickListener { listener?.onCancel(this@CommentOverflowBottomSheet, comment) }
        }
    }
}
