package com.belmerix.news.lib.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes

object AdSpacingHelper {
    /** How many rows of the layout fill a screen: an ad then comes once a screen. */
    @JvmStatic
    fun getAdSpacing(context: Context, @LayoutRes layoutId: Int): Int {
        val row = LayoutInflater.from(context).inflate(layoutId, null, false)
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return maxOf(3, context.resources.displayMetrics.heightPixels / maxOf(1, row.measuredHeight))
    }
}
