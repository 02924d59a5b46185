/*
 * Spaces a list's native ads by how many rows of a given layout fill the screen.
 */
package com.belmerix.common.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View

object AdUtils {
    /** How often ads repeat in a list of [rowLayout] rows: once a screen, as many rows as fit on one. */
    @JvmStatic
    fun repeatingPositions(context: Context, rowLayout: Int): Int {
        val row = LayoutInflater.from(context).inflate(rowLayout, null)
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Example: a 1920 px screen and a 240 px row give 8; the result is never below 2, and a
        // zero-height row divides by 1.
        return maxOf(2, context.resources.displayMetrics.heightPixels / maxOf(1, row.measuredHeight))
    }
}
