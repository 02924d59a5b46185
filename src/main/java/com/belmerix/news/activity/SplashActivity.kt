/*
 * Launch screen that shows an indeterminate progress bar and queues a one-shot OneSignalInitWorker
 * through WorkManager. Once that work leaves the enqueued and running states, it builds the next
 * activity stack. The work is enqueued only after the root view has been laid out, either
 * immediately or from a one-time layout listener. The stack always starts with
 * CustomContentActivity. It then adds AuthActivity, PreferredSourcesSelectActivity and
 * NotificationOptionsActivity for each onboarding flag in prefs that is still false. The last one
 * added is shown first, and each earlier one appears as the one above it finishes.
 */
package com.belmerix.news.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.app.TaskStackBuilder
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.belmerix.news.lib.activity.AuthActivity
import com.belmerix.news.lib.activity.CustomContentActivity
import com.belmerix.news.worker.OneSignalInitWorker
import shared.app.common.util.dpToPx
import shared.app.common.util.prefs
import app.ui.listeners.BaseAuthActivity
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SplashActivity : BaseAuthActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val progressBar = ProgressBar(root.context, null, android.R.attr.progressBarStyleHorizontal)

        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        ).also {
            // Margins of 64dp at the sides and 32dp at the top, converted to pixels by dpToPx; the
            // bottom margin is 0.
            it.setMargins(64.dpToPx(), 32.dpToPx(), 64.dpToPx(), 0)
        }
        progressBar.layoutParams = layoutParams
        progressBar.isIndeterminate = true
        root.addView(progressBar)
        // Start the worker once the root view has been laid out
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested)
            startOneSignalWorker(this, this)
        else
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed before starting the work so that later layout passes do not enqueue
                    // it again.
                    v.removeOnLayoutChangeListener(this)
                    startOneSignalWorker(this@SplashActivity, this@SplashActivity)
                }
            })
        setContentView(root)
    }

    private fun startOneSignalWorker(lifecycleOwner: LifecycleOwner, activity: Activity) {
        val workManager=WorkManager.getInstance(this)

        // REPLACE cancels any pending or running OneSignalInit work and puts this request in its
        // place, so each launch starts the work fresh. Failed attempts are retried with
        // exponential backoff starting at 10 seconds, and the first run waits 1 second.
        workManager.enqueueUniqueWork(
            "OneSignalInit",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<OneSignalInitWorker>()
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10000,
                    TimeUnit.MILLISECONDS
                )
                .setConstraints(
                    Constraints.Builder().apply {
                        // Network connectivity is the only real requirement; the other constraints
                        // are switched off explicitly. Device idle is set only on API 23 and
                        // above, where that setter exists.
                        setRequiredNetworkType(NetworkType.CONNECTED)
                        setRequiresCharging(false)
                        setRequiresStorageNotLow(false)
                        setRequiresBatteryNotLow(false)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            setRequiresDeviceIdle(false)
                        }
                    }.build()
                )
                .setInitialDelay(1, TimeUnit.SECONDS)
                .build()
        )

        // Observed with the activity as lifecycle owner, so updates stop once the activity is
        // destroyed.
        workManager.getWorkInfosForUniqueWorkLiveData("OneSignalInit")
            .observe(lifecycleOwner) { workInfos ->
                if (!isFinishing && workInfos != null && workInfos.isNotEmpty()) {
                    when {
                        // Only the first WorkInfo is read. Any state other than ENQUEUED or
                        // RUNNING counts as done, so SUCCEEDED, FAILED, CANCELLED and BLOCKED all
                        // move on. The isFinishing check above stops a later update from starting
                        // the stack a second time.
                        workInfos[0]?.state != WorkInfo.State.ENQUEUED && workInfos[0]?.state != WorkInfo.State.RUNNING -> {
                            Timber.d("onChanged: state = ${workInfos[0]?.state}")
                            TaskStackBuilder.create(activity).apply {
                                addNextIntent(CustomContentActivity.createIntent(activity))

                                // This flag and the sources flag below are marked done as soon as
                                // their screen is queued, not when the user completes it.
                                if (!prefs.getBoolean("launcher.login_onboarding", false)) {
                                    prefs.putBoolean("launcher.login_onboarding", true)
                                    addNextIntent(Intent(activity, AuthActivity::class.java))
                                }

                                if (!prefs.getBoolean("launcher.preferred_sources_onboarding", false)) {
                                    prefs.putBoolean(
                                        "launcher.preferred_sources_onboarding",
                                        true
                                    )
                                    addNextIntent(
                                        Intent(
                                            activity,
                                            PreferredSourcesSelectActivity::class.java
                                        )
                                    )
                                }

                                // This flag is not written here; NotificationOptionsActivity sets
                                // it when continue is pressed, so that screen is queued on every
                                // launch until then.
                                if (!prefs.getBoolean("launcher.notifications_onboarding", false)) {
                                    addNextIntent(
                                        Intent(
                                            activity,
                                            NotificationOptionsActivity::class.java
                                        )
                                    )
                                }
                                // Starts the whole stack at once with the last intent on top, then
                                // closes the splash screen so back does not return to it.
                                startActivities()
                                finish()
                            }
                        }
                    }
                }
            }
    }


}
