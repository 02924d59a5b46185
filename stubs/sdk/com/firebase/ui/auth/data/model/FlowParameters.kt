// Stand-in for FirebaseUI Auth's FlowParameters, in the form of the customised FirebaseUI that the app
// calls (title, summary and an opt-in text beside the stock fields).
package com.firebase.ui.auth.data.model

import com.firebase.ui.auth.AuthUI
import java.io.Serializable

/**
 * Serializable here, where FirebaseUI's FlowParameters is Parcelable.
 */
class FlowParameters(
    val appName: String,
    val providers: List<AuthUI.IdpConfig>,
    val defaultProvider: AuthUI.IdpConfig?,
    val themeId: Int,
    val logoId: Int,
    val title: String?,
    val summary: String?,
    val optInText: String?,
    val termsOfServiceUrl: String?,
    val privacyPolicyUrl: String?,
    val optInSelected: Boolean,
    val enableCredentials: Boolean,
    val enableAnonymousUpgrade: Boolean,
    val alwaysShowProviderChoice: Boolean,
    val lockOrientation: Boolean,
    val emailLink: String?,
    val passwordResetSettings: Any?,
    val authMethodPickerLayout: Any?
) : Serializable

/**
 * Message only; FirebaseUI's exception also carries an error code.
 */
open class FirebaseUiException(message: String) : Exception(message)

class UserCancellationException : FirebaseUiException("User cancelled the sign in flow")
