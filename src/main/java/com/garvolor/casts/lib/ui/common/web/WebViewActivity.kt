/*
 * Builds the screen in code: onCreate sets the title from the title extra and creates a new
 * WebView, loading the url extra, as the whole content view.
 */
package com.garvolor.casts.lib.ui.common.web

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/** A web page (extras "url", and "title" for the screen's title). */
open class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        setContentView(WebView(this).apply { loadUrl(intent.getStringExtra("url")!!) })
    }
}
