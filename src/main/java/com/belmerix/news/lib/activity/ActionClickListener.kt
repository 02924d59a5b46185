/*
 * Handles taps on the lock-screen news card according to a fixed action code. The settings and
 * article actions each start a short back stack rooted at CustomContentActivity, log the click and
 * finish the host activity. The close action only logs and finishes. The listener reads feedEntry
 * from NewsPushActivity at click time, and both intent building and logging go through
 * NewsPushActivity's companion helpers.
 */
package com.belmerix.news.lib.activity

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.belmerix.news.lib.activity.NewsPushActivity.Companion.buildCustomContentIntent
import com.belmerix.news.lib.activity.NewsPushActivity.Companion.logClickEvent
import java.util.ArrayList

/**
 * Holds one of the ACTION_* codes declared below, fixed at construction; any other value makes
 * onClick throw IllegalStateException.
 */
internal class ActionClickListener(private val action: Int, private val activity: NewsPushActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            ACTION_SETTINGS -> {
                // Intents are started in list order, so CustomContentActivity sits beneath the
                // settings screen and Back from settings lands on it.
                val stackBuilder = ArrayList<Intent>()
                stackBuilder.add(buildCustomContentIntent(activity))
                val settingsIntent = Intent(
                    activity,
                    CustomContentSettingsActivity::class.java
                ).setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                )
                stackBuilder.add(settingsIntent)
                check(stackBuilder.isNotEmpty()) { "No intents added to TaskStackBuilder; cannot startActivities" }
                // The array lets the first intent be replaced by a flagged copy, leaving the
                // intent returned by buildCustomContentIntent untouched; CLEAR_TASK combined with
                // NEW_TASK empties the target task before the stack is built.
                val intents = stackBuilder.toTypedArray()
                // The first intent starts a fresh task on top of the home screen.
                intents[0] = Intent(intents[0]).addFlags(
                    Intent.FLAG_ACTIVITY_TASK_ON_HOME
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            or Intent.FLAG_ACTIVITY_NEW_TASK
                )
                // The whole array is launched as one stack with the last intent shown on top; no
                // launch options are passed.
                ContextCompat.startActivities(activity, intents, null)
                logClickEvent(activity, "settings")
                // Finishing removes the lock-screen card so it does not stay behind the newly
                // started stack.
                activity.finish()
            }
            ACTION_ARTICLE -> {
                // requestDismissKeyguard needs API 26; on older versions only the window flags set
                // in NewsPushActivity.onCreate affect the keyguard.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On Android 8.0+ ask the system to dismiss the keyguard.
                    val keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                    keyguardManager.requestDismissKeyguard(activity, null)
                }
                val stackBuilder = ArrayList<Intent>()
                stackBuilder.add(buildCustomContentIntent(activity))
                val entry = activity.feedEntry
                // Loading the entry is asynchronous, so a tap before it arrives starts only
                // CustomContentActivity, without the article screen.
                if (entry != null) {
                    stackBuilder.add(Intent(activity, FeedArticleActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    ).putExtra("feed_entry", entry))
                }
                check(stackBuilder.isNotEmpty()) { "No intents added to TaskStackBuilder; cannot startActivities" }
                val intents = stackBuilder.toTypedArray()
                // The first intent starts a fresh task on top of the home screen.
                intents[0] = Intent(intents[0]).addFlags(
                    Intent.FLAG_ACTIVITY_TASK_ON_HOME
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            or Intent.FLAG_ACTIVITY_NEW_TASK
                )
                ContextCompat.startActivities(activity, intents, null)
                // Article taps are logged under the key "activity", settings taps under "settings"
                // and close taps under "close".
                logClickEvent(activity, "activity")
                activity.finish()
            }
            ACTION_CLOSE -> {
                logClickEvent(activity, "close")
                activity.finish()
            }
            else -> throw IllegalStateException()
        }
    }
}

/**
 * These codes are what onClick dispatches on, so the three values must stay distinct.
 */
internal const val ACTION_SETTINGS = 0
internal const val ACTION_CLOSE = 1
internal const val ACTION_ARTICLE = 2
