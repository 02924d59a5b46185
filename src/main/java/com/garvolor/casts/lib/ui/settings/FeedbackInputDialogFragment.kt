/*
 * Collects free-text feedback in an AlertDialog and passes it to feedbackCallback once OK is
 * pressed with non-empty input. onCreateDialog builds the view and a text watcher, but the watcher
 * can only toggle the OK button after ShowListener has stored it in positiveButton when the dialog
 * first appears. ShowListener starts OK disabled and gives it its own click handler, so the dialog
 * stays open when the input is empty. Both listeners reach the input through the fragment's
 * binding field, which onCreateDialog must set first.
 */
package com.garvolor.casts.lib.ui.settings

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.databinding.PodcastDialogFeedbackInputBinding

class FeedbackInputDialogFragment : DialogFragment() {
  /**
   * Kept on the fragment so ShowListener can read and flag the input; set near the end of
   * onCreateDialog.
   */
  private var binding: PodcastDialogFeedbackInputBinding? = null
  /**
   * Null until ShowListener runs, so text changes before the dialog is shown update nothing.
   */
  private var positiveButton: Button? = null

  /**
   * Set by the caller before showing; it gets the text exactly as typed. It is a plain field, not
   * stored in the Bundle.
   */
  var feedbackCallback: ((String) -> Unit)? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val builder = AlertDialog.Builder(this.requireActivity())
    val inflater = layoutInflater
    val binding = PodcastDialogFeedbackInputBinding.inflate(inflater, null, false)
    binding.inputBody.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(editable: Editable?) {
        // Typing "a" gives length 1 and enables OK; deleting back to empty disables it again.
        positiveButton?.isEnabled = editable != null && (editable.length > 0)
      }

      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }
      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }
    })

    // Focus the input and show the soft keyboard
    binding.inputBody.post {
      // Posting defers this until the input is attached, so the focus request and keyboard apply
      // to a live view.
      binding.inputBody.requestFocus()

      val imm = binding.inputBody.context.getSystemService(Context.INPUT_METHOD_SERVICE)
          as InputMethodManager
      imm.showSoftInput(binding.inputBody, InputMethodManager.SHOW_IMPLICIT)
    }

    this.binding = binding
    val dialog = builder.setView(binding.root)
        .setNegativeButton(android.R.string.cancel) { dialogInterface: DialogInterface, which: Int ->
          dismiss()
        }
        .setPositiveButton(android.R.string.ok, NoOpClickListener)
        .create()
    // The dialog's buttons exist only once it is shown, so the OK setup waits for the show
    // callback.
    dialog.setOnShowListener(
        ShowListener(dialog, this)
    )

    return dialog
  }

  /**
   * Only makes AlertDialog create an OK button; ShowListener then replaces the button's click
   * handler, so the default dismiss-on-click never runs.
   */
  object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {}
  }

  class ShowListener (
      private val dialog: AlertDialog,
      private val fragment: FeedbackInputDialogFragment
  ) : DialogInterface.OnShowListener {
    /**
     * Runs on each show: it resets OK to disabled and installs the validating click handler.
     */
    override fun onShow(dialogInterface: DialogInterface) {
      dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
        isEnabled = false
        setOnClickListener {
          var invalid = false
          val feedback = fragment.binding?.inputBody?.text.toString()
          // Only non-empty text reaches the callback and closes the dialog; empty text leaves it
          // open with an error on the input.
          if (feedback.isNotEmpty()) {
            fragment.feedbackCallback?.invoke(feedback)
            fragment.dismiss()
          } else {
            invalid = true
          }
          if (invalid) {
            fragment.binding?.inputBody?.error =
                fragment.getString(R.string.error_invalid_input)
          }
        }
      }
      // Stored after setup so the text watcher can re-enable OK as the user types.
      fragment.positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
    }
  }
}
