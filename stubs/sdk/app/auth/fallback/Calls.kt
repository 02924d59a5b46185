// Stand-in for the REST requests, responses, callbacks and user actions of Firebase Authentication's
// fallback (firebase-auth, not served here), as plain holders. Each action posts to its
// identitytoolkit path with the user's id token; each callback passes its answer on.
package app.auth.fallback

import com.google.android.gms.internal.firebase_auth_api.zzxq
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.EmailAuthCredential
import com.google.firebase.auth.UserProfileChangeRequest

class SignUpNewUserRequest(@JvmField val email: String?, @JvmField val password: String?, @JvmField val tenantId: String?) {
    constructor(tenantId: String?) : this(null, null, tenantId)
    @JvmField val returnSecureToken = true
}

class VerifyPasswordRequest(@JvmField val email: String, @JvmField val password: String, @JvmField val tenantId: String?) {
    @JvmField val returnSecureToken = true
}

class StartMfaEnrollmentRequest(@JvmField val idToken: String?, @JvmField val phoneNumber: String, @JvmField val phoneVerificationInfo: String?,
                                @JvmField val hashData: String?, @JvmField val recaptchaToken: String?) {
    @JvmField var appHash: AppHash? = null
    @JvmField var tenantId: String? = null
}

class StartMfaSignInRequest(@JvmField val mfaPendingCredential: String?, @JvmField val mfaEnrollmentId: String?, @JvmField val phoneNumber: String,
                            @JvmField val phoneVerificationInfo: String?, @JvmField val hashData: String?, @JvmField val recaptchaToken: String?) {
    @JvmField var appHash: AppHash? = null
    @JvmField var tenantId: String? = null
}

class FinalizeMfaSignInRequest(@JvmField val mfaPendingCredential: String?, @JvmField val sessionInfo: String, @JvmField val code: String)

class FinalizeMfaEnrollmentRequest(@JvmField val idToken: String?, @JvmField val sessionInfo: String, @JvmField val code: String,
                                   @JvmField val displayName: String?)

class ResetPasswordRequest(@JvmField val oobCode: String, @JvmField val newPassword: String?, @JvmField val tenantId: String?)

class ApplyActionCodeRequest {
    @JvmField var oobCode: String? = null
    @JvmField var tenantId: String? = null
}

class CreateAuthUriRequest(@JvmField val identifier: String, @JvmField val continueUri: String?)

class GetOobCodeRequest(@JvmField val requestType: Int) {
    constructor(settings: ActionCodeSettings, newEmail: String, idToken: String) : this(settings.i) {
        actionCodeSettings = settings
        this.newEmail = newEmail
        this.idToken = idToken
    }
    @JvmField var idToken: String? = null
    @JvmField var email: String? = null
    @JvmField var newEmail: String? = null
    @JvmField var tenantId: String? = null
    @JvmField var actionCodeSettings: ActionCodeSettings? = null
}

class GetAccessTokenRequest(@JvmField val refreshToken: String) {
    @JvmField val grantType = "refresh_token"
}

class VerifyCustomTokenRequest(@JvmField val token: String, @JvmField val tenantId: String?) {
    @JvmField val returnSecureToken = true
}

class EmailLinkSignInRequest(credential: EmailAuthCredential, @JvmField val idToken: String?) {
    @JvmField val email = credential.email
    @JvmField val oobLink = credential.link
}

class VerifyPhoneNumberRequest(@JvmField val sessionInfo: String?, @JvmField val code: String?)

/** A signed-in account as the server answers it. */
open class AccountResponse {
    @JvmField var localId: String? = null
    @JvmField var email: String? = null
    @JvmField var idToken: String? = null
    @JvmField var refreshToken: String? = null
    @JvmField var expiresIn: String? = null
}

class VerifyPasswordResponse : AccountResponse() {
    @JvmField var registered = false
}

class FinalizeMfaSignInResponse : AccountResponse()

class StartMfaEnrollmentResponse {
    @JvmField var phoneSessionInfo: Map<String, String>? = null
}

class StartMfaSignInResponse {
    @JvmField var phoneResponseInfo: Map<String, String>? = null
}

class SendVerificationCodeResponse {
    @JvmField var sessionInfo: String? = null
}

class SignInAnonymouslyCallback(client: AuthApiClient, wrapper: AuthCallbackWrapper) : SignInCallback(client, wrapper)
class CreateUserCallback(client: AuthApiClient, wrapper: AuthCallbackWrapper) : SignInCallback(client, wrapper)
class VerifyPasswordCallback(client: AuthApiClient, wrapper: AuthCallbackWrapper) : SignInCallback(client, wrapper)
class SignInWithCredentialCallback(client: AuthApiClient, wrapper: AuthCallbackWrapper) : SignInCallback(client, wrapper)
class SignInWithPhoneNumberCallback(client: AuthApiClient, wrapper: AuthCallbackWrapper) : SignInCallback(client, wrapper)
class FinalizeMfaSignInCallback(client: AuthApiClient, wrapper: AuthCallbackWrapper) : SignInCallback(client, wrapper)
class VerifyCustomTokenCallback(client: AuthApiClient, wrapper: AuthCallbackWrapper) : SignInCallback(client, wrapper)

class CheckActionCodeCallback(wrapper: AuthCallbackWrapper) : ForwardingCallback(wrapper)
class ApplyActionCodeCallback(wrapper: AuthCallbackWrapper) : ForwardingCallback(wrapper)
class CreateAuthUriCallback(wrapper: AuthCallbackWrapper) : ForwardingCallback(wrapper)
class ConfirmPasswordResetCallback(wrapper: AuthCallbackWrapper) : ForwardingCallback(wrapper)
class GetAccessTokenCallback(wrapper: AuthCallbackWrapper) : ForwardingCallback(wrapper)
class SendOobCodeCallback(wrapper: AuthCallbackWrapper) : ForwardingCallback(wrapper)
class OobCodeCallback(wrapper: AuthCallbackWrapper) : ForwardingCallback(wrapper)

class StartMfaEnrollmentCallback(tracked: TrackedPhoneCallback) : PhoneCallback(tracked)
class StartMfaSignInCallback(tracked: TrackedPhoneCallback) : PhoneCallback(tracked)
class SendVerificationCodeCallback(tracked: TrackedPhoneCallback) : PhoneCallback(tracked)

class UpdateProfileAction(client: AuthApiClient, request: UserProfileChangeRequest, wrapper: AuthCallbackWrapper) :
    TokenAction(client, "/setAccountInfo", request, wrapper)
class LinkFederatedCredentialAction(client: AuthApiClient, credential: zzxq, wrapper: AuthCallbackWrapper) :
    TokenAction(client, "/verifyAssertion", credential, wrapper)
class LinkEmailAuthCredentialAction(client: AuthApiClient, email: String, password: String, wrapper: AuthCallbackWrapper) :
    TokenAction(client, "/setAccountInfo", mapOf("email" to email, "password" to password), wrapper)
class LinkEmailLinkAction(client: AuthApiClient, credential: EmailAuthCredential, wrapper: AuthCallbackWrapper) :
    TokenAction(client, "/emailLinkSignin", mapOf("email" to credential.email, "oobLink" to credential.link), wrapper)
class ChangePasswordAction(client: AuthApiClient, password: String, wrapper: AuthCallbackWrapper) :
    TokenAction(client, "/setAccountInfo", mapOf("password" to password), wrapper)
class ChangeEmailAction(client: AuthApiClient, email: String, wrapper: AuthCallbackWrapper) :
    TokenAction(client, "/setAccountInfo", mapOf("email" to email), wrapper)
class ReloadAction(client: AuthApiClient, wrapper: AuthCallbackWrapper) : TokenAction(client, "/getAccountInfo", null, wrapper)
class DeleteAction(client: AuthApiClient, wrapper: AuthCallbackWrapper) : TokenAction(client, "/deleteAccount", null, wrapper)
class UnlinkEmailCredentialAction(client: AuthApiClient, wrapper: AuthCallbackWrapper) :
    TokenAction(client, "/setAccountInfo", mapOf("deleteProvider" to "password"), wrapper)
class UnlinkFederatedCredentialAction(client: AuthApiClient, provider: String, wrapper: AuthCallbackWrapper) :
    TokenAction(client, "/setAccountInfo", mapOf("deleteProvider" to provider), wrapper)
class UnenrollMfaAction(client: AuthApiClient, enrollmentId: String, wrapper: AuthCallbackWrapper) :
    TokenAction(client, "/mfaEnrollment:withdraw", mapOf("mfaEnrollmentId" to enrollmentId), wrapper)
class LinkPhoneAuthCredentialAction(client: AuthApiClient, request: VerifyPhoneNumberRequest, wrapper: AuthCallbackWrapper) :
    TokenAction(client, "/verifyPhoneNumber", request, wrapper)
class FinalizeMfaEnrollmentAction(client: AuthApiClient, request: FinalizeMfaEnrollmentRequest, wrapper: AuthCallbackWrapper) :
    TokenAction(client, "/mfaEnrollment:finalize", request, wrapper)
