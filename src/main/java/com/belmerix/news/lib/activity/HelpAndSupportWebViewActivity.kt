/*
 * Shows a help page in an in-app WebView with JavaScript enabled, and offers two buttons: one
 * sends feedback tagged "suggestion" and the other opens the support topics screen.
 */
package com.belmerix.news.lib.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.belmerix.launcher3.util.FeedEntryUtils
import com.belmerix.news.lib.R
import shared.app.news.activity.BaseActivity

class HelpAndSupportWebViewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_help_and_support_webview)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val webView = findViewById<WebView>(R.id.web_view).apply {
            settings.javaScriptEnabled = true
        }
        val config = resources.configuration
        // forceDark exists only from API 29 (Q), so the version check guards the call; on older
        // devices or in day mode the page keeps its own colors.
        if(FeedEntryUtils.isNightMode(config) && Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            webView.settings.forceDark = WebSettings.FORCE_DARK_ON
        }
        webView.loadUrl("https://helpdesk.example/support.html")

        findViewById<View>(R.id.make_suggestion_button).setOnClickListener { sendFeedback("suggestion") }
        findViewById<View>(R.id.get_support_button).setOnClickListener { startActivity(Intent(this, HelpAndSupportTopicsActivity::class.java)) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // The up arrow goes through the back dispatcher, so any registered back callbacks run
            // just as they would for the system back button.
            onBackPressedDispatcher.onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    companion object
}
