/*
 * Asks for a new feed name. The text box is prefilled from the listener's current name. OK passes
 * the trimmed text to onNameSubmitted and then closes; Cancel just closes. The listener must be
 * set before the dialog is created for the prefill to happen. Without a listener, nothing is
 * prefilled and OK only closes the dialog.
 */
package com.belmerix.news.lib.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.belmerix.news.lib.R

class EditFeedDialog : DialogFragment() {

    var listener: EditFeedCallback? = null

    interface EditFeedCallback {
        fun getCurrentName(): String
        fun onNameSubmitted(name: String)
    }

    companion object {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = View.inflate(requireActivity(), R.layout.dialog_edit_feed, null)
        // Typed non-null, so the layout must contain edit_text.
        val editText: EditText = view.findViewById(R.id.edit_text)
        editText.setText(listener?.getCurrentName())
        editText.hint = requireActivity().getString(R.string.feed_name)
        editText.requestFocus()

        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.dialog_title_edit_feed)

        val dialog: AlertDialog = builder.setView(view)
                .setNegativeButton(android.R.string.cancel, DismissClickListener)
                .setPositiveButton(android.R.string.ok, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        listener?.run {
                            val name = editText.text.toString()
                            // The text is trimmed, so "  Tech  " is submitted as "Tech". An input
                            // of only spaces is still submitted, as an empty string.
                            onNameSubmitted(name.trim())
                        }
                        dialog.dismiss()
                    }

                })
                .create()
        return dialog
    }
}
