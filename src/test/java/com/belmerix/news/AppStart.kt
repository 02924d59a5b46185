/*
 * Walks the app's screens the way a device would, starting from its launcher intent. Each activity
 * is built and set up, then left to run until it finishes, starts another screen, or three seconds
 * pass, and is then drawn to a PNG. The intents it started go onto a stack so the newest one is
 * visited next. The walk stops after twelve screens or when the stack empties.
 */
package com.belmerix.news

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command: opens the manifest's launcher activity as the device would, then each screen the
 * app opens from there, and saves a PNG of every screen under target/screenshots/.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart : AppTest() {

    @Test
    fun start() {
        // the back stack as the device keeps it: the screen on top is the one shown
        val stack = ArrayDeque(listOf(app.packageManager.getLaunchIntentForPackage(app.packageName)!!))
        val shown = mutableListOf<String>()
        // The cap of twelve ends the walk even when screens start each other in a cycle.
        while (stack.isNotEmpty() && shown.size < 12) {
            val intent = stack.removeLast()
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            val settled = System.currentTimeMillis() + 3000
            // Three seconds of wall clock count as settled; if none of the three conditions holds
            // within twenty seconds, idleUntil fails the test.
            idleUntil(20_000) {
                activity.isFinishing || shadowOf(activity).peekNextStartedActivity() != null || System.currentTimeMillis() > settled
            }
            screenshot(activity, "%02d-%s".format(shown.size + 1, cls.simpleName))
            shown += cls.simpleName
            // Robolectric hands the started intents back newest first; the newest goes on top
            stack += generateSequence { shadowOf(activity).nextStartedActivity }.toList().reversed()
        }
        println("screens: $shown")
    }

    private fun screenshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        val metrics = activity.resources.displayMetrics
        // Measure and layout are forced at the pixel size that the configured qualifiers give, so
        // the drawing covers the whole screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The screenshot.dir system property, when set, replaces the default folder, which mkdirs
        // creates on first use.
        val out = File(System.getProperty("screenshot.dir", "target/screenshots"), "$name.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.path}")
    }
}
