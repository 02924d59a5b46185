/*
 * Sizes itself to its tallest page and drops smooth scrolling unless it has been switched on.
 */
package com.belmerix.news.lib.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/** A pager as tall as its tallest page, whose page changes animate only when enabled. */
class WrapContentViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    /**
     * False by default, so setCurrentItem jumps straight to the page until
     * setEnableAnimation(true) is called.
     */
    private var animate = false

    fun setEnableAnimation(enabled: Boolean) {
        animate = enabled
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) = super.setCurrentItem(item, smoothScroll && animate)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (i in 0 until childCount) {
            // An UNSPECIFIED height lets each page report its natural height.
            getChildAt(i).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            height = maxOf(height, getChildAt(i).measuredHeight)
        }
        // Pages of 120 and 300 px make the pager exactly 300 px; with no children the height stays
        // 0 and the given spec is used.
        super.onMeasure(widthMeasureSpec, if (height > 0) MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) else heightMeasureSpec)
    }
}
