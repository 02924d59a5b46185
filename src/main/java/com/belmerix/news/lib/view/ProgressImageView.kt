/*
 * Stacks an image and an indeterminate spinner in one frame, and setProgressVisible shows exactly
 * one of them at a time. The content description, source drawable and a shared tint are read from
 * the ProgressImageView styleable attributes during construction.
 */
package com.belmerix.news.lib.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.widget.ImageViewCompat
import app.resources2.LayoutIds
import app.news.ui.lib.StyleableIds
import app.resources2.ViewIds

class ProgressImageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    private val imageView: ImageView
    private val progressBar: ProgressBar

    init {
        inflate(context, LayoutIds.view_progress_image, this)
        imageView = findViewById(ViewIds.image)
        progressBar = findViewById(ViewIds.progress_bar)
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.ProgressImageView)
        imageView.contentDescription = typedArray.getString(StyleableIds.ProgressImageView_android_contentDescription)
        // The source image is set only when the attribute holds a drawable, so the layout's own
        // image stays otherwise.
        typedArray.getDrawable(StyleableIds.ProgressImageView_android_src)?.let { imageView.setImageDrawable(it) }
        // One color tints both the image and the spinner so they match; without the tint
        // attribute both keep their own colors.
        val tintColor = typedArray.getColorStateList(StyleableIds.ProgressImageView_tint)
        ImageViewCompat.setImageTintList(imageView, tintColor)
        progressBar.indeterminateTintList = tintColor
        // The typed array is recycled only after every attribute above has been read.
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // After the frame measures itself, its measured size is copied into the image's layout
        // params so the image covers the whole frame.
        imageView.layoutParams.width = measuredWidth
        imageView.layoutParams.height = measuredHeight
    }

    fun setProgressVisible(visible: Boolean) {
        // true shows the spinner and removes the image; false does the reverse.
        imageView.visibility = if (visible) View.GONE else View.VISIBLE
        progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
