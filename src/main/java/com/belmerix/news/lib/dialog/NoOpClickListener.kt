/*
 * A button listener that ignores clicks, for buttons whose clicks are handled elsewhere.
 */
package com.belmerix.news.lib.dialog

import android.content.DialogInterface

object NoOpClickListener: DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
