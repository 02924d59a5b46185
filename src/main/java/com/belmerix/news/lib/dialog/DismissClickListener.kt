/*
 * A shared button listener that only closes the dialog it is attached to.
 */
package com.belmerix.news.lib.dialog

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
