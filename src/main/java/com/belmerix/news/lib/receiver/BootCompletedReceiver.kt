/*
 * Reschedules the news alarm through NewsAlarmScheduler once the device finishes booting. Any
 * other action that reaches this receiver is only logged.
 */
package com.belmerix.news.lib.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.resources2.news.NewsAlarmScheduler
import timber.log.Timber

class BootCompletedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("onReceive: action = [${intent.action}]")
        if ("android.intent.action.BOOT_COMPLETED" == intent.action) {
            NewsAlarmScheduler.schedule(context)
        }
    }
}
