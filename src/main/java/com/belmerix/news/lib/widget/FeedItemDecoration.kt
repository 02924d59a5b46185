/*
 * Insets every feed row by 8 dp on the left and right and by half of that above and below.
 */
package com.belmerix.news.lib.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces a feed's rows apart. */
class FeedItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val space = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The halves add up between rows: at density 2 each row gets 8 px above and below, so rows
        // sit 16 px apart.
        outRect.set(space, space / 2, space, space / 2)
    }
}
