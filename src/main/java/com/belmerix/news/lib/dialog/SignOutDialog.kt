/*
 * Account dialog with cancel, sign-out and delete-account buttons over a custom layout. Sign-out
 * shows progress, calls AuthUI signOut, then either shows a toast and closes or shows the error
 * text. The companion helpers showProgress and showError switch between the progress bar and the
 * error text inside rootView. DeleteAccountClickListener uses the same helpers and reads and
 * writes deleteConfirmed. dismissListener is called from onDismiss.
 */
package com.belmerix.news.lib.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.firebase.ui.auth.AuthUI
import com.belmerix.launcher3.util.FeedEntryUtils
import com.belmerix.news.lib.R

class SignOutDialog : DialogFragment() {

    /**
     * Kept so the companion helpers can reach views after creation. While it is null, the helpers
     * do nothing.
     */
    private var rootView: View? = null
    var dismissListener: ((DialogInterface) -> Unit)? = null
    /**
     * The armed state of the two-tap delete, set and reset by DeleteAccountClickListener.
     */
    var deleteConfirmed = false

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setOnDismissListener {
            dismissListener?.invoke(it)
        }
        val view = View.inflate(requireActivity(), R.layout.dialog_sign_out_user, null).also {
            rootView = it
        }

        view.findViewById<View>(R.id.button_cancel)?.setOnClickListener {
            dismiss()
        }

        view.findViewById<View>(R.id.button_sign_out)?.setOnClickListener {
            showProgress(this)
            // The activity is taken now: the dialog may be closed or recreated before sign-out ends.
            val activity = requireActivity()
            AuthUI.getInstance()
                    .signOut(activity)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            FeedEntryUtils.showToast(activity, "Signed out")
                            // Dismissed only if still added, since the dialog may have closed
                            // while sign-out ran.
                            if (isAdded) dismiss()
                        } else {
                            showError(this)
                        }
                    }
        }

        view.findViewById<TextView>(R.id.button_delete_account)?.run {
            // The button itself is passed so the listener can change its label while armed.
            setOnClickListener(DeleteAccountClickListener(this, this@SignOutDialog))
        }

        return builder.setView(view).create()
    }

    companion object {
        /**
         * Hides any earlier error before showing progress, so the two are never shown together.
         */
        fun showProgress(dialog: SignOutDialog) {
            dialog.rootView?.run {
                findViewById<View>(R.id.error_text)?.run {
                    visibility = View.GONE
                }
            }
            dialog.rootView?.run {
                findViewById<View>(R.id.progress_bar)?.run {
                    visibility = View.VISIBLE
                }
            }
        }

        /**
         * The reverse of showProgress: stops the progress bar and shows the error text.
         */
        fun showError(dialog: SignOutDialog) {
            dialog.rootView?.run {
                findViewById<View>(R.id.progress_bar)?.run {
                    visibility = View.GONE
                }
            }
            dialog.rootView?.run {
                findViewById<View>(R.id.error_text)?.run {
                    visibility = View.VISIBLE
                }
            }
        }
    }
}
