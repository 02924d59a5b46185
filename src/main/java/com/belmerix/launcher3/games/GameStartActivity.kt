/*
 * Opens a game's page in a full-screen, JavaScript-enabled web view, titled with the game's name.
 */
package com.belmerix.launcher3.games

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** Plays a game (extra game_item): its page in a web view. */
class GameStartActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val game = intent.getSerializableExtra("game_item") as? Game ?: return finish()
        title = game.name
        setContentView(WebView(this).apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps the page's navigation inside this view.
            webViewClient = WebViewClient()
            // A game with no URL leaves the page blank.
            game.url?.let { loadUrl(it) }
        })
    }
}
