/*
 * Maps a button to a review choice. Kind 0 calls onNeverAgain and kind 1 calls onNotNow, each
 * followed by dismiss. Any other kind does nothing.
 */
package com.belmerix.news.lib.dialog

import android.content.DialogInterface

class ReviewButtonListener(private val appReviewDialog: AppReviewDialog, private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(kind) {
            0 -> {
                appReviewDialog.callback?.onNeverAgain()
                dialog?.dismiss()
            }
            1 -> {
                appReviewDialog.callback?.onNotNow()
                dialog?.dismiss()
            }
        }
    }
}
