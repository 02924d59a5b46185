/*
 * Lays out one reader-mode article. The title, author, body, source and image views are looked up
 * once after inflation and exposed so callers can fill them, since the view sets no content
 * itself.
 */
package com.belmerix.news.lib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources2.LayoutIds
import app.resources2.ViewIds

class ReaderModeResultView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val titleView: TextView
    val authorView: TextView
    val bodyView: TextView
    val sourceView: TextView
    val imageView: ImageView

    init {
        inflate(context, LayoutIds.view_reader_mode_result, this)
        titleView = findViewById(ViewIds.title)
        authorView = findViewById(ViewIds.author)
        bodyView = findViewById(ViewIds.body)
        sourceView = findViewById(ViewIds.source)
        imageView = findViewById(ViewIds.image)
    }
}
