/*
 * Small value classes pair DocCommentsListActivity with what a comment action targets; three view
 * helpers go with them: a one-shot layout callback, a long snackbar whose undo button runs the
 * action, and a confirmation dialog that is only created, so the caller must show it, and whose
 * cancel button just closes it.
 */
package com.belmerix.news.lib.activity

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.belmerix.news.lib.R
import com.belmerix.news.lib.forums.model.ForumUser
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.firestore.DocumentReference

/** What the comment listeners of app.ui.listeners act on, as DocCommentsListActivity hands it to them. */
class DeleteCommentContext(val activity: DocCommentsListActivity, val documentReference: DocumentReference)

class DownVoteCommentContext(val activity: DocCommentsListActivity, val position: Int)

class ReportCommentContext(val activity: DocCommentsListActivity)

class SubmitCommentContext(val activity: DocCommentsListActivity)

class UnblockUserContext(val activity: DocCommentsListActivity, val user: ForumUser)

/** Runs [action] once, at the next layout of the view tree. */
fun View.doOnGlobalLayout(action: () -> Unit) {
    /**
     * The action waits for the next global layout pass, not one that has already happened.
     */
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself before running the action, so the action runs once even
            // if it triggers another layout.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    })
}

/** A snackbar with an undo action. */
fun ViewGroup.showSnackbar(@StringRes text: Int, action: () -> Unit) =
    Snackbar.make(this, text, Snackbar.LENGTH_LONG).setAction(R.string.undo_loud) { action() }.show()

/** A dialog that runs [positive] when the user confirms. */
fun confirm(context: Context, title: String?, message: String, positive: DialogInterface.OnClickListener): Dialog =
    AlertDialog.Builder(context).setTitle(title).setMessage(message)
        .setPositiveButton(android.R.string.ok, positive).setNegativeButton(android.R.string.cancel, null).create()
