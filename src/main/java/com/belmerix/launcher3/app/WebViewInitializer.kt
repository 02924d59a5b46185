/*
 * Applies process-wide WebView settings after the Firebase initializers have run. It enables
 * WebView content debugging for debuggable builds, gives each process other than the main one its
 * own WebView data directory, and turns on whole-document drawing. Each step has its own try
 * block, so a failure is logged or ignored and the later steps still run.
 */
package com.belmerix.launcher3.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import android.webkit.WebView

import androidx.annotation.Keep
import androidx.startup.Initializer

import com.belmerix.launcher3.util.FeedEntryUtils

@Keep
class WebViewInitializer : Initializer<WebViewInitializer> {

    /**
     * On API 28 and later the name comes from Application.getProcessName. Earlier, it matches this
     * pid among running app processes, then falls back to ActivityThread.currentProcessName by
     * reflection when that gives null or empty. first throws when no entry matches, which lands in
     * the catch and yields null without trying reflection.
     */
    private fun getProcessName(context: Context): String? {
        var processName: String? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName()
        } else {
            try {
                processName = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).let { activityManager ->
                    activityManager.runningAppProcesses?.first {
                        it.pid == Process.myPid()
                    }?.processName
                }
                if (processName == null || processName.isEmpty()) {
                    processName = Class.forName("android.app.ActivityThread").let {
                        it.getDeclaredMethod("currentProcessName").let {
                            it.invoke(null) as String
                        }
                    }
                }
            }catch (e:Exception) {
                processName = null
            }
        }
        return processName
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
                FirebaseAppInitializer::class.java,
                FirebaseRequestsInitializer::class.java
        )
    }

    override fun create(context: Context): WebViewInitializer {
        val processName = getProcessName(context)
        Log.d("WebViewInitializer", "create: process name = [${processName}]")

        try {
            if (FeedEntryUtils.isDebuggable(context)) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
        }catch(e:Exception) {
            Log.e("WebViewInitializer", "create: error setting debug state, ${e.message}")
        }

        try {
            // The suffix is set only where the process name differs from the package name. For
            // example, package com.example running as process com.example:web gets suffix
            // com.example_com.example:web. setDataDirectorySuffix throws if WebView was already
            // used in this process; the catch below logs that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && processName != null && processName.isNotEmpty() && context.packageName != processName) {
                WebView.setDataDirectorySuffix("${context.packageName}_$processName")
            }
        }catch(e:Exception) {
            Log.e("WebViewInitializer", "create: error setting data dir suffix, ${e.message}")
        }
        try {
            WebView.enableSlowWholeDocumentDraw()
        }catch(e:Exception) {
        }
        return this
    }
}
