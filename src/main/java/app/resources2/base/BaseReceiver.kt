package app.resources2.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** A receiver whose subclasses handle their broadcasts after calling through to this one. */
open class BaseReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = Unit
}
