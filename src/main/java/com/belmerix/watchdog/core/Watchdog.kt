/*
 * Two volatile counters are shared between the watchdog thread and the main thread: the thread
 * raises tick, posts a runnable that copies the value into handledTick, sleeps, and reports if the
 * copy has not arrived by then. The thread is a daemon started in the constructor, so creating an
 * instance starts the watching; stop interrupts it, which ends the loop at the next sleep.
 */
package com.belmerix.watchdog.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.belmerix.launcher3.util.FeedEntryUtils

/**
 * ANR watchdog: a daemon thread posts a tick to the main thread every [INTERVAL_MS]; a tick that is
 * not handled by the next check means the main thread was blocked, which is reported as a
 * non-fatal error (and thrown on the main thread when [crashOnAnr] is set) and passed to [listener].
 */
class Watchdog(context: Context, private val crashOnAnr: Boolean, private val listener: ((Throwable) -> Unit)?) {

    private val appContext = context.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())
    @Volatile private var tick = 0L
    @Volatile private var handledTick = 0L

    private val thread = Thread({
        while (!Thread.currentThread().isInterrupted) {
            // Each round gets its own number, and the posted runnable captures that number rather
            // than reading tick later.
            val sent = ++tick
            mainHandler.post { handledTick = sent }
            try {
                // An interrupt during the sleep ends the thread quietly, without a report.
                Thread.sleep(INTERVAL_MS)
            } catch (e: InterruptedException) {
                return@Thread
            }
            // Example: round 7 is posted while the main thread is busy with a 6-second task, so
            // handledTick is still 6 when the check runs and a report is made.
            if (handledTick != sent) report()
        }
    }, "Watchdog").apply { isDaemon = true; start() }

    private fun report() {
        val error = IllegalStateException("Application not responding for ${INTERVAL_MS} ms")
        // The report carries the main thread's stack, so it shows where the main thread was stuck
        // rather than where the watchdog was.
        error.stackTrace = Looper.getMainLooper().thread.stackTrace
        FeedEntryUtils.logException(appContext, error)
        listener?.invoke(error)
        // Posted at the front of the queue, so the throw runs on the main thread before any other
        // queued message once that thread is free.
        if (crashOnAnr) mainHandler.postAtFrontOfQueue { throw error }
    }

    fun stop() = thread.interrupt()

    companion object {
        const val INTERVAL_MS = 5000L

        @Volatile
        var instance: Watchdog? = null
    }
}
