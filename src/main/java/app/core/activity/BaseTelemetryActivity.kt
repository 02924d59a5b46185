/*
 * A base activity that offers UserPrefs, fetched anew on every access, and a toolbar setup that
 * installs the toolbar as the action bar.
 */
package app.core.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.prefs.UserPrefs

abstract class BaseTelemetryActivity : AppCompatActivity() {
    /** This user's and install's values (advertising id, install version). */
    val settingsStore: UserPrefs get() = UserPrefs.getInstance(this)

    open fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
    }
}
