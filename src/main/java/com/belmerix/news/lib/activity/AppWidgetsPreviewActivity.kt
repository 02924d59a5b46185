/*
 * Lets the user pin a home-screen widget from a preview screen. A clicked view's tag names the
 * widget provider class. onAddToHomescreenClicked asks AppWidgetManager to pin that provider and
 * hands it a callback PendingIntent built by AppWidgetPinnedReceiver. Anything thrown along the
 * way is logged and shown as an error toast. The toolbar's up arrow acts as back.
 */
package com.belmerix.news.lib.activity

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar

import shared.app.common.util.showToast
import app.news.lib.core.R
import app.ui.listeners.BaseAuthActivity

import com.belmerix.news.lib.receiver.AppWidgetPinnedReceiver

import timber.log.Timber

class AppWidgetsPreviewActivity : BaseAuthActivity() {
    fun onAddToHomescreenClicked(view: View) {
        // runCatching catches any Throwable, such as a ClassCastException from a non-String tag,
        // so a bad button never crashes the screen.
        runCatching {
            // the clicked view's tag holds the widget provider class name
            val name = ComponentName(this, view.tag as String)
            val manager = AppWidgetManager.getInstance(this)
            // A null extras bundle passes no configuration. The PendingIntent is only sent back by
            // the system if pinning succeeds.
            manager.requestPinAppWidget(
                name, null, AppWidgetPinnedReceiver.createPendingIntent(this, name)
            )
        }.exceptionOrNull()?.let { e ->
            Timber.e("onAddToHomescreenClicked: error. $e")
            showToast(this, R.string.toast_an_error_occurred)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appwidgets_preview)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Up goes through the back dispatcher so that any registered back callbacks run the
            // same as for the hardware back key.
            onBackPressedDispatcher.onBackPressed()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    companion object
}
