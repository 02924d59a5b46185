package com.belmerix.news.lib.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.resources2.news.NewsAlarmScheduler
import d0.a.a

class BootCompletedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        a.d.a("onReceive: action = [${intent.action}]")
        // Only boot completion triggers rescheduling, so the schedule is restored after a restart.
        if ("android.intent.action.BOOT_COMPLETED" == intent.action) {
            NewsAlarmScheduler.schedule(context)
        }
    }
}
