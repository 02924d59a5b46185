/*
 * Shows the news notification when its alarm fires, then schedules the next alarm, so each alarm
 * sets up the one after it.
 */
package com.belmerix.news.lib.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.resources2.news.NewsAlarmScheduler
import app.resources2.news.NewsNotifier
import timber.log.Timber

class NewsAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("onReceive: action = [${intent.action}]")
        if (getAlarmAction(context) == intent.action) {
            // notify
            NewsNotifier.getInstance().showNotification(context)
            // let's next reschedule the alarm
            NewsAlarmScheduler.schedule(context)
        }
    }

    companion object {

        /**
         * The action depends on the package, e.g. package "com.app" gives
         * "com.app.action.NEWS_NOTIFY". Broadcasts with any other action are ignored.
         */
        fun getAlarmAction(context: Context): String {
            return context.packageName + ".action.NEWS_NOTIFY"
        }
    }
}
