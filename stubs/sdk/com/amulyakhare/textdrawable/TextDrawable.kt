// Stand-in for TextDrawable (com.amulyakhare:com.amulyakhare.textdrawable), a small drawing library
// that Maven Central does not serve: a round badge with a text (a user's initial) drawn in its middle.
package com.amulyakhare.textdrawable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

class TextDrawable private constructor(private val builder: Builder) : ShapeDrawable(OvalShape()) {
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = builder.textColor
        textSize = builder.fontSize.toFloat()
        textAlign = Paint.Align.CENTER
        typeface = if (builder.bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    init {
        paint.color = builder.color
    }

    override fun getIntrinsicWidth() = builder.width

    override fun getIntrinsicHeight() = builder.height

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        val y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(builder.text, r.exactCenterX(), y, textPaint)
    }

    /** Sets the badge up ([beginConfig] … [endConfig]) and builds it. */
    class Builder internal constructor() {
        internal var text = ""
        internal var color = 0
        internal var width = -1
        internal var height = -1
        /**
         * Without textColor the text is drawn in colour 0, which is transparent, where
         * TextDrawable defaults to white.
         */
        internal var textColor = 0
        /**
         * Without fontSize the text size stays 0 here; TextDrawable instead sizes the text to half
         * the badge's smaller side.
         */
        internal var fontSize = 0
        internal var bold = false

        fun beginConfig() = this
        fun endConfig() = this
        fun width(width: Int) = apply { this.width = width }
        fun height(height: Int) = apply { this.height = height }
        fun textColor(color: Int) = apply { textColor = color }
        fun fontSize(size: Int) = apply { fontSize = size }
        fun bold() = apply { bold = true }

        fun buildRound(text: String, color: Int): TextDrawable {
            this.text = text
            this.color = color
            return TextDrawable(this)
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
