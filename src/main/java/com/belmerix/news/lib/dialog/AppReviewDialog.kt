/*
 * Shows a rating dialog with a rating bar and three buttons. Never and Not now go through
 * ReviewButtonListener and close the dialog at once. OK is built with NoOpClickListener, and its
 * real handler is attached in onShow through getButton. AlertDialog closes itself after its own
 * button listeners run, so this is what lets OK keep the dialog open and show an error when no
 * rating was chosen.
 */
package com.belmerix.news.lib.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.belmerix.news.lib.R

class AppReviewDialog : DialogFragment(), DialogInterface.OnShowListener {

    var callback: ReviewCallback? = null
    /**
     * Stays 0 until the user moves the bar, so an untouched bar counts as no rating.
     */
    private var rating: Float = 0f
    /**
     * If the layout has no error_text view, OK with no rating does nothing visible.
     */
    private var errorText: TextView? = null

    interface ReviewCallback {
        fun onRatingSubmitted(rating: Float)
        fun onNeverAgain()
        fun onNotNow()
    }

    companion object {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val view = View.inflate(requireActivity(), R.layout.dialog_app_review, null)
        if (view != null) {
            val ratingBar: RatingBar? = view.findViewById(R.id.rating_bar)
            if (ratingBar != null) {
                ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, value, _ -> rating = value }
            }
            errorText = view.findViewById(R.id.error_text)
        }


        // Kind 0 reports onNeverAgain and kind 1 reports onNotNow. Both dismiss the dialog.
        val dialog: AlertDialog = builder.setView(view)
                .setNegativeButton(getString(R.string.never), ReviewButtonListener(this, 0))
                .setNeutralButton(getString(R.string.not_now), ReviewButtonListener(this, 1))
                .setPositiveButton(android.R.string.ok, NoOpClickListener)
                .create()

        dialog.setOnShowListener(this)
        return dialog
    }

    override fun onShow(dialog: DialogInterface?) {
        val alertDialog = dialog as? AlertDialog
        alertDialog?.run {
            getButton(AlertDialog.BUTTON_POSITIVE)?.run {
                setOnClickListener {
                    // A rating of 0 keeps the dialog open and shows the error. Any value above 0,
                    // such as 3.5, is reported and the dialog is closed.
                    if (rating > 0) {
                        callback?.onRatingSubmitted(rating)
                        // Closed by hand, because this handler replaced the button's
                        // auto-dismissing one.
                        dialog?.dismiss()
                        return@setOnClickListener
                    }
                    errorText?.run {
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
