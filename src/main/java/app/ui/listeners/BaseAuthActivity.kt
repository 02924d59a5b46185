/*
 * Base activity that sets up theming, slide transitions and a sign-in launcher before its
 * subclasses run. In onCreate it applies the stored night mode and the opening transition before
 * the superclass is created. startAuthActivity writes a Crashlytics breadcrumb and starts
 * AuthActivity through authLauncher. The result of that activity comes back to onAuthResult, which
 * subclasses override.
 */
package app.ui.listeners

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.core.activity.BaseTelemetryActivity
import app.core.extensions.getPreferences
import app.core.extensions.resolveAttribute
import app.ui.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belmerix.news.lib.activity.AuthActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper

abstract class BaseAuthActivity : BaseTelemetryActivity() {
    /**
     * Bound to the main looper, so runnables posted through it run on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * No-op by default; only subclasses that launch sign-in need to react to its result.
     */
    open fun onAuthResult(result: ActivityResult) {}

    /**
     * Registered in a field initializer, during construction, which meets the rule that result
     * launchers be registered before the activity is started.
     */
    val authLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onAuthResult(result)
    }

    override fun attachBaseContext(newBase: Context) {
        // ViewPump wraps the base context so that every later layout inflation passes through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        // Runs before super.onCreate so the default night mode is set before the appcompat
        // delegate builds the activity's configuration.
        applyTheme()
        overridePendingTransition(R.anim.activity_slide_in_right, R.anim.activity_slide_out_left)
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
        // Set after finish so the closing slide runs in the opposite direction to the one used
        // when the activity opened.
        overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
    }

    override fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setHomeAsUpIndicator(
                ContextCompat
                    .getDrawable(this@BaseAuthActivity, R.drawable.ic_arrow_back_white_24dp)
                    ?.apply {
                        // Tints the back arrow with the theme's primary text colour, so it stays
                        // readable in both light and dark mode.
                        setTint(this@BaseAuthActivity.resolveAttribute(android.R.attr.textColorPrimary))
                    }
            )
        }
    }

    fun applyTheme() {
        // "light" forces day mode and "dark" forces night mode; a missing key or any other value
        // follows the system setting.
        val mode = when (getPreferences().getString("pref_theme", null)) {
            "light" -> AppCompatDelegate.MODE_NIGHT_NO
            "dark" -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    fun startAuthActivity() {
        // Log line format: <SimpleClassName>:<method>[<line>] - <message>
        FirebaseCrashlytics.getInstance().log(
            "${Throwable().stackTrace[0].className.substringAfterLast('.')}:" +
                "${Throwable().stackTrace[0].methodName}[${Throwable().stackTrace[0].lineNumber}] - startAuthActivity"
        )
        authLauncher.launch(
            Intent(
                this@BaseAuthActivity,
                AuthActivity::class.java
            )
        )
    }
}
