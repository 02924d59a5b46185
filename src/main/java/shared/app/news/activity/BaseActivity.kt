package shared.app.news.activity

import app.ui.listeners.BaseAuthActivity
import com.belmerix.gdpr.lib.ConsentActivity

abstract class BaseActivity : BaseAuthActivity(), ConsentActivity {
    /** Whether this screen asks for privacy (consent) options on its own. */
    open fun isPrivacyOptionsRequired(): Boolean = true

    override fun shouldCheckConsent() = isPrivacyOptionsRequired()
}
