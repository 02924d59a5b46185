// Stand-in for the half-circle gauge view that the app takes from a gauge library (the Apache-2.0
// com.ekn.gruzer gaugelibrary's HalfGauge and Range, which Maven Central does not serve): it draws
// the arc, its coloured ranges, a needle at the value and the value itself, plainly.
package com.belmerix.news.lib.view.gauge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/** A band of the gauge from [minValue] to [maxValue], drawn in [color]. */
class GaugeRange {
    var color: Int = Color.GRAY
    var minValue: Double = 0.0
    var maxValue: Double = 0.0
}

class HalfGauge @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val ranges = mutableListOf<GaugeRange>()
    private var min = 0.0
    private var max = 100.0
    var value = 0.0; private set
    private var minValueTextColor = Color.GRAY
    private var maxValueTextColor = Color.GRAY
    private var valueColor = Color.BLACK
    private var needleColor = Color.DKGRAY
    private var backgroundColor = Color.LTGRAY
    private var useRangeBGColor = false
    var isShowRangeValues = true
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun addRange(range: GaugeRange) { ranges += range; invalidate() }
    fun setValue(value: Double) { this.value = value; invalidate() }
    fun setMinValue(value: Double) { min = value; invalidate() }
    fun setMaxValue(value: Double) { max = value; invalidate() }
    fun setMinValueTextColor(color: Int) { minValueTextColor = color }
    fun setMaxValueTextColor(color: Int) { maxValueTextColor = color }
    fun setValueColor(color: Int) { valueColor = color }
    fun setNeedleColor(color: Int) { needleColor = color }
    fun setGaugeBackGroundColor(color: Int) { backgroundColor = color }
    /**
     * Ignored here, as is the needle switch below; the library draws a shadow when these are
     * enabled.
     */
    fun setEnableBackGroundShadow(enabled: Boolean) {}
    fun setEnableNeedleShadow(enabled: Boolean) {}
    fun setUseRangeBGColor(use: Boolean) { useRangeBGColor = use }

    /** The angle (degrees, 180 = left end, 360 = right end) of [v] on the arc. */
    private fun angle(v: Double) = 180f + 180f * ((v.coerceIn(min, max) - min) / (max - min)).toFloat()

    override fun onDraw(canvas: Canvas) {
        val stroke = height / 8f
        val radius = min(width / 2f, height.toFloat()) - stroke
        val cx = width / 2f
        val cy = height - stroke / 2
        val oval = RectF(cx - radius, cy - radius, cx + radius, cy + radius)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = stroke
        paint.color = backgroundColor
        canvas.drawArc(oval, 180f, 180f, false, paint)
        for (range in ranges) {
            paint.color = if (useRangeBGColor || value in range.minValue..range.maxValue) range.color else backgroundColor
            canvas.drawArc(oval, angle(range.minValue), angle(range.maxValue) - angle(range.minValue), false, paint)
        }
        val a = Math.toRadians(angle(value).toDouble())
        paint.color = needleColor
        paint.strokeWidth = stroke / 4
        canvas.drawLine(cx, cy, cx + (radius * cos(a)).toFloat(), cy + (radius * sin(a)).toFloat(), paint)
        paint.style = Paint.Style.FILL
        paint.textSize = stroke * 1.5f
        paint.textAlign = Paint.Align.CENTER
        paint.color = valueColor
        canvas.drawText(String.format("%.1f", value), cx, cy - radius / 3, paint)
        paint.color = minValueTextColor
        canvas.drawText(String.format("%.0f", min), cx - radius, cy, paint)
        paint.color = maxValueTextColor
        canvas.drawText(String.format("%.0f", max), cx + radius, cy, paint)
    }
}
