/*
 * As activity lifecycle callbacks it acts on two events only. Resume writes a Crashlytics log line
 * with the activity's simple class name and then calls Adjust.onResume; pause calls
 * Adjust.onPause.
 */
package com.belmerix.news.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports the resumed and paused activities to Adjust, which needs them to measure sessions, and
 * leaves a crash-report breadcrumb for each screen shown.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        FirebaseCrashlytics.getInstance().log("resumed ${activity.javaClass.simpleName}")
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    /**
     * These are empty because the interface requires every callback.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
