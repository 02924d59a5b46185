// Part of the GDPRDialog stand-in (see GDPR.kt): the consent dialog. The answer is stored with
// GDPR.setConsent and handed to the callback.
package com.michaelflisar.gdprdialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class GDPRDialog : DialogFragment() {
    private var callback: GDPR.IGDPRCallback? = null

    fun setCallback(callback: GDPR.IGDPRCallback, forceActivityToImplementCallback: Boolean) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val setup = requireArguments().getParcelable<GDPRSetup>("ARG_SETUP")!!
        val location = GDPRLocation.values()[requireArguments().getInt("ARG_LOCATION")]
        isCancelable = !setup.forceSelection
        val networks = setup.networks.joinToString("\n") { "• ${it.name} (${it.type})" }
        val answer = { consent: GDPRConsent ->
            val state = GDPRConsentState(consent, location, System.currentTimeMillis())
            GDPR.getInstance().setConsent(state)
            callback?.onConsentInfoUpdate(state, true)
        }
        return AlertDialog.Builder(requireContext(), setup.customDialogTheme)
            .setTitle("Your data, your choice")
            .setMessage("We and our partners use your data to show ads that fit you:\n$networks\n\nPrivacy policy: ${setup.policyLink}")
            .setPositiveButton("Yes, personalised") { _, _ -> answer(GDPRConsent.PERSONAL_CONSENT) }
            .setNegativeButton("No, non-personalised") { _, _ -> answer(GDPRConsent.NON_PERSONAL_CONSENT_ONLY) }
            .apply { if (setup.allowNoConsent) setNeutralButton("No ads data") { _, _ -> answer(GDPRConsent.NO_CONSENT) } }
            .create()
    }
}
