/*
 * Adapts the GDPR dialog library's callbacks to consent-form hooks, and declares the manager that
 * starts consent and shows a form.
 */
package shared.app.ads.consent

import com.michaelflisar.gdprdialog.GDPR
import com.michaelflisar.gdprdialog.GDPRConsentState
import com.michaelflisar.gdprdialog.helper.GDPRPreperationData

/** What a consent host hears: the stored consent, and a consent form that is ready to show. */
interface ConsentCallbacks : GDPR.IGDPRCallback {
    fun onConsentFormDismissed(formError: GDPRConsentState?, canRequestAds: Boolean)
    fun onConsentFormLoaded(consentForm: GDPRPreperationData?)

    /**
     * The consent state is passed on as formError, and isNewState as canRequestAds.
     */
    override fun onConsentInfoUpdate(consentState: GDPRConsentState?, isNewState: Boolean) =
        onConsentFormDismissed(consentState, isNewState)

    /**
     * A consent that still needs requesting is reported as a form ready to show.
     */
    override fun onConsentNeedsToBeRequested(data: GDPRPreperationData?) = onConsentFormLoaded(data)
}

interface ConsentManager {
    fun initialize()
    fun showForm(form: GDPRPreperationData)
}
