/*
 * A JobService whose job starts KeepAliveHelper and reports itself finished immediately.
 */
package com.belmerix.news.lib.service

import android.app.job.JobParameters
import android.app.job.JobService
import app.resources2.keepalive.KeepAliveHelper

class KeepAliveService : JobService() {

    companion object {

    }

    override fun onStartJob(params: JobParameters?): Boolean {
        try {
            KeepAliveHelper.start(applicationContext)
            jobFinished(params, false)
        } catch (e: Exception) {
            // needsReschedule true asks the scheduler to run the job again after a failed start.
            jobFinished(params, true)
        }
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        return true
    }

}
