package shared.app.news.activity

import com.belmerix.analytics.core.Analytics
import com.belmerix.gdpr.lib.ConsentActivity
import com.belmerix.launcher3.util.FirebaseRequestsActivity

abstract class BaseActivity : FirebaseRequestsActivity(), ConsentActivity {
    /** Whether this screen asks for privacy (consent) options on its own. */
    open fun isPrivacyOptionsRequired(): Boolean = true

    override fun shouldCheckConsent() = isPrivacyOptionsRequired()

    fun trackEvent(name: String, params: Map<String, String>?) = Analytics.getInstance(this).logEvent(name, params, null)
}
