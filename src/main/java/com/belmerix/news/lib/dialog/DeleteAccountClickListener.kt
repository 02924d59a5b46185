/*
 * Deletes the account in two taps from SignOutDialog. The first tap arms the dialog's
 * deleteConfirmed flag for 2.5 seconds. A second tap inside that window shows progress and calls
 * the deactivateForumUser cloud function with the current uid. Only if that call succeeds is the
 * account deleted through AuthUI. A failure at either step hides progress and shows the error
 * text. The armed state lives on the dialog, not on this listener.
 */
package com.belmerix.news.lib.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.transition.TransitionManager
import com.firebase.ui.auth.AuthUI
import com.google.firebase.auth.ktx.auth
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.belmerix.launcher3.util.FeedEntryUtils
import timber.log.Timber

class DeleteAccountClickListener(private val button: TextView, private val dialog: SignOutDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        val dialog = dialog
        if (!dialog.deleteConfirmed) {
            button.text = "Tap To Confirm"
            TransitionManager.beginDelayedTransition(button.parent as ViewGroup)
            dialog.deleteConfirmed = true
            // After 2500 ms the label and flag go back, so a second tap after that only re-arms.
            button.postDelayed({
                button.text = "Delete Account"
                TransitionManager.beginDelayedTransition(button.parent as ViewGroup)
                dialog.deleteConfirmed = false
            }, 2500)
            return
        }
        SignOutDialog.showProgress(dialog)
        // With no signed-in user this is null and is sent as null.
        val userUid = Firebase.auth.currentUser?.uid
        // The activity is taken now: the dialog may be closed before the calls end.
        val activity = dialog.requireActivity()
        Firebase.functions
                .getHttpsCallable("deactivateForumUser")
                .call(mapOf("uid" to userUid))
                .addOnCompleteListener(activity) { deactivateUserTask ->
                    if (deactivateUserTask.isSuccessful) {
                        // Deletion runs only after deactivation succeeded, so a failed
                        // deactivation leaves the account in place.
                        AuthUI.getInstance()
                                .delete(activity)
                                .addOnCompleteListener { deleteAccountTask ->
                                    if (deleteAccountTask.isSuccessful) {
                                        FeedEntryUtils.showToast(activity, "Account deleted")
                                        // The fragment may have been closed while the calls ran.
                                        // It is dismissed only if it is still added.
                                        if (dialog.isAdded) dialog.dismiss()
                                    } else {
                                        Timber.d("onClick: error deleting account. ${deleteAccountTask.exception?.message}")
                                        SignOutDialog.showError(dialog)
                                    }
                                }
                    } else {
                        Timber.d("onClick: error deactivating user. ${deactivateUserTask.exception?.message}")
                        SignOutDialog.showError(dialog)
                    }
                }
    }
}
