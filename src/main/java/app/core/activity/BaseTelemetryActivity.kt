package app.core.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

abstract class BaseTelemetryActivity : AppCompatActivity() {
    open fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
    }
}
