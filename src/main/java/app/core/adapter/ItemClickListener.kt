/*
 * A row-tap callback with a nullable view and an untyped, nullable item; Kotlin lambdas can
 * implement it.
 */
package app.core.adapter

import android.view.View

fun interface ItemClickListener {
    fun onItemClick(view: View?, item: Any?, position: Int)
}
