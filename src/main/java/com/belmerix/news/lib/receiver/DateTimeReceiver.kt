/*
 * Reschedules the news alarm whenever the date changes, the clock is set or the time zone changes,
 * so the schedule is recomputed after the clock moves. Other actions are only logged.
 */
package com.belmerix.news.lib.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.resources2.news.NewsAlarmScheduler
import timber.log.Timber

class DateTimeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("onReceive: action = [${intent.action}]")
        if (("android.intent.action.DATE_CHANGED" == intent.action)
            || ("android.intent.action.TIME_SET" == intent.action)
            || ("android.intent.action.TIMEZONE_CHANGED" == intent.action)
        ) {
            NewsAlarmScheduler.schedule(context)
        }
    }
}
