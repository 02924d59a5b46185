/*
 * Launches SplashActivity twice within one test to compare the screens it queues on a first launch
 * and on a later one. startSplash waits until the splash finishes and requires the OneSignalInit
 * unique work to have succeeded. It then drains the shadow's started-activity stack into launch
 * order.
 */
package com.belmerix.news

import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.belmerix.news.activity.NotificationOptionsActivity
import com.belmerix.news.activity.PreferredSourcesSelectActivity
import com.belmerix.news.activity.SplashActivity
import com.belmerix.news.lib.activity.AuthActivity
import com.belmerix.news.lib.activity.CustomContentActivity
import com.onesignal.OneSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SplashActivityTest : AppTest() {

    private fun startSplash(): List<String> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val root = splash.findViewById<FrameLayout>(android.R.id.content).getChildAt(0) as FrameLayout
        assertTrue((root.getChildAt(0) as ProgressBar).isIndeterminate)
        idleUntil(20_000) { splash.isFinishing }
        val state = WorkManager.getInstance(app).getWorkInfosForUniqueWork("OneSignalInit").get().single().state
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        // nextStartedActivity pops the most recently started intent and returns null once none
        // remain, which ends the sequence; reversing the list gives launch order, main screen
        // first.
        return generateSequence { shadowOf(splash).nextStartedActivity }.map { it.component!!.className }.toList().reversed()
    }

    @Test
    fun firstStartQueuesTheOnboardingOverTheMainScreenAndLaterStartsSkipTheSeenOnes() {
        val first = startSplash()
        assertEquals(listOf(CustomContentActivity::class.java.name, AuthActivity::class.java.name,
            PreferredSourcesSelectActivity::class.java.name, NotificationOptionsActivity::class.java.name), first)
        assertEquals(app.getString(com.app.news.breaking.R.string.onesignal_app_id), OneSignal.appId)

        // The second launch runs in the same app state, so it skips sign-in and source selection
        // but still queues notification options over the main screen.
        val second = startSplash()
        assertEquals(listOf(CustomContentActivity::class.java.name, NotificationOptionsActivity::class.java.name), second)
    }
}
