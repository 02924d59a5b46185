/*
 * Base for news activities that ties the consent check to a per-screen switch and sends support
 * requests by mail.
 */
package shared.app.news.activity

import android.content.Intent
import android.net.Uri
import app.resources2.ResourceIds
import com.belmerix.analytics.core.Analytics
import com.belmerix.gdpr.lib.ConsentActivity
import com.belmerix.launcher3.util.FirebaseRequestsActivity

abstract class BaseActivity : FirebaseRequestsActivity(), ConsentActivity {
    /** Whether this screen asks for privacy (consent) options on its own. */
    open fun isPrivacyOptionsRequired(): Boolean = true

    /**
     * A screen that turns privacy options off also skips the consent check.
     */
    override fun shouldCheckConsent() = isPrivacyOptionsRequired()

    /** A help topic: its id goes with the support request, its text is what the list shows. */
    class Topic(val id: String, val text: String)

    /** Asks for support on the topic [id]. */
    fun openTopic(id: String) = sendFeedback(id)

    /** Writes to the app's support address in the user's mail app, the subject naming [kind]. */
    fun sendFeedback(kind: String) {
        // ACTION_SENDTO with a mailto: address limits the choice to mail apps, and the subject
        // becomes the app name, a colon and kind.
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(ResourceIds.feedback_email)))
            .putExtra(Intent.EXTRA_SUBJECT, getString(ResourceIds.app_name) + ": " + kind)
        startActivity(Intent.createChooser(mail, getString(ResourceIds.activity_title_send_feedback)))
    }
    /**
     * Logs through the Analytics wrapper, and params may be null.
     */
    fun trackEvent(name: String, params: Map<String, String>?) = Analytics.getInstance(this).logEvent(name, params, null)
}
