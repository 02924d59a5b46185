/*
 * A null toolbar is ignored; otherwise the base class's setupToolbar handles it.
 */
package shared.app.news.activity

import androidx.appcompat.widget.Toolbar
import app.ui.listeners.BaseAuthActivity

abstract class ToolbarActivity : BaseAuthActivity() {
    fun setToolbar(toolbar: Toolbar?) {
        toolbar?.let { setupToolbar(it) }
    }
}
