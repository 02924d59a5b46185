/*
 * Adapts a GDPR dialog consent flow to the shared consent-manager contract, plus a marker for
 * screens that decide whether to check consent themselves.
 */
package com.belmerix.gdpr.lib

import com.michaelflisar.gdprdialog.GDPRDialog
import com.michaelflisar.gdprdialog.helper.GDPRPreperationData

/** Checks the stored consent and shows the consent dialog; hosts know it as a [shared.app.ads.consent.ConsentManager]. */
interface ConsentManager : shared.app.ads.consent.ConsentManager {
    fun check()
    fun showDialog(info: GDPRPreperationData?): GDPRDialog

    override fun initialize() = check()

    override fun showForm(form: GDPRPreperationData) {
        // The dialog returned by showDialog is not kept.
        showDialog(form)
    }
}

/** A host that decides whether its screen checks consent on its own. */
interface ConsentActivity {
    fun shouldCheckConsent(): Boolean
}
