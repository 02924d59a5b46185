// Stand-in for the inner parts of Firebase Authentication that the tree's REST fallback
// (app/auth/fallback) builds on (firebase-auth, not served here): the service it implements, its
// callbacks, the REST client posting to the identitytoolkit paths, and the phone request tracker.
// Requests go through the app's shared HTTP client (see RequestUtils), so pref_api_server applies.
package app.auth.fallback

import android.content.Context
import android.os.RemoteException
import android.util.Base64
import android.util.Log
import app.auth.util.AuthApiUtils
import app.vendor.play.services.common.logging.Logger
import app.vendor.play.services.common.util.RequestUtils
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.*
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.security.MessageDigest

/** The auth service's calls, each answered through its callbacks. */
abstract class AuthServiceStub {
    abstract fun signInAnonymously(request: zzmy, callback: AuthCallbacks)
    abstract fun updateProfile(request: zznu, callback: AuthCallbacks)
    abstract fun linkFederatedCredential(request: zzmk, callback: AuthCallbacks)
    abstract fun linkEmailAuthCredential(request: zzmi, callback: AuthCallbacks)
    abstract fun signInWithEmailLink(request: zzng, callback: AuthCallbacks)
    @Throws(RemoteException::class) abstract fun startMfaEnrollment(request: zznk, callback: AuthCallbacks)
    @Throws(RemoteException::class) abstract fun startMfaSignIn(request: zznm, callback: AuthCallbacks)
    @Throws(RemoteException::class) abstract fun checkActionCode(request: zzls, callback: AuthCallbacks)
    @Throws(RemoteException::class) abstract fun applyActionCode(request: zzlm, callback: AuthCallbacks)
    @Throws(RemoteException::class) abstract fun finalizeMfaSignIn(request: zzmc, callback: AuthCallbacks)
    @Throws(RemoteException::class) abstract fun signInWithPhoneNumber(request: zzni, callback: AuthCallbacks)
    abstract fun createAuthUri(request: zzmg, callback: AuthCallbacks)
    abstract fun changeEmail(request: zzlo, callback: AuthCallbacks)
    abstract fun unlinkEmailCredential(request: zznq, callback: AuthCallbacks)
    @Throws(RemoteException::class) abstract fun confirmPasswordReset(request: zzlu, callback: AuthCallbacks)
    abstract fun getAccessToken(request: zzme, callback: AuthCallbacks)
    @Throws(RemoteException::class) abstract fun sendGetOobConfirmationCodeEmail(request: zzms, callback: AuthCallbacks)
    @Throws(RemoteException::class) abstract fun setFirebaseUiVersion(request: zzmw, callback: AuthCallbacks)
    abstract fun signInWithEmailAndPassword(request: zzne, callback: AuthCallbacks)
    abstract fun signInWithCredential(request: zzna, callback: AuthCallbacks)
    @Throws(RemoteException::class) abstract fun sendEmailVerification(request: zzmq, callback: AuthCallbacks)
    abstract fun changePassword(request: zzlq, callback: AuthCallbacks)
    abstract fun createUserWithEmailAndPassword(request: zzlw, callback: AuthCallbacks)
    abstract fun verifyBeforeUpdateEmail(request: zznw, callback: AuthCallbacks)
    @Throws(RemoteException::class) abstract fun reload(request: zzmo, callback: AuthCallbacks)
    @Throws(RemoteException::class) abstract fun sendVerificationCode(request: zzmu, callback: AuthCallbacks)
    @Throws(RemoteException::class) abstract fun linkPhoneAuthCredential(request: zzmm, callback: AuthCallbacks)
    @Throws(RemoteException::class) abstract fun delete(request: zzly, callback: AuthCallbacks)
    abstract fun unlinkFederatedCredential(request: zzns, callback: AuthCallbacks)
    @Throws(RemoteException::class) abstract fun unenrollMfa(request: zzno, callback: AuthCallbacks)
    @Throws(RemoteException::class) abstract fun finalizeMfaEnrollment(request: zzma, callback: AuthCallbacks)
    abstract fun signInWithCustomToken(request: zznc, callback: AuthCallbacks)
}

/** The caller's side of a call: done, a result (a response or a token), or a failure. */
interface AuthCallbacks {
    @Throws(RemoteException::class) fun onSuccess()
    @Throws(RemoteException::class) fun onResult(result: Any?)
    @Throws(RemoteException::class) fun onFailure(status: Status)
}

/** Hands results to the caller's callbacks, logging those it cannot reach. */
class AuthCallbackWrapper(@JvmField val callbacks: AuthCallbacks, @JvmField val logger: Logger) {
    fun onResult(result: Any?) = deliver { callbacks.onResult(result) }
    fun onFailure(status: Status) = deliver { callbacks.onFailure(status) }

    private fun deliver(call: () -> Unit) {
        try {
            call()
        } catch (e: RemoteException) {
            Log.e(logger.tag, logger.format("RemoteException when sending result", arrayOf()), e)
        }
    }
}

/** The answer to one REST request: its parsed response, or the server's error message. */
interface AuthCallback {
    fun onSuccess(result: Any?)
    fun onError(message: String)
}

/** Passes a response on to the caller, and an error as its Status. */
open class ForwardingCallback(@JvmField val wrapper: AuthCallbackWrapper) : AuthCallback {
    override fun onSuccess(result: Any?) = wrapper.onResult(result)
    override fun onError(message: String) = wrapper.onFailure(AuthApiUtils.toStatus(message))
}

/** A sign-in's answer, whose account and tokens go on to the caller. */
open class SignInCallback(@JvmField val client: AuthApiClient, wrapper: AuthCallbackWrapper) : ForwardingCallback(wrapper)

/** The tokens of the secure token service. */
class CredentialData {
    @JvmField var refreshToken: String? = null
    @JvmField var accessToken: String? = null
    @JvmField var expiresIn: Long = 0
}

/** A call on the signed-in user, run with that user's id token. */
abstract class TokenAction(@JvmField val client: AuthApiClient, private val path: String, private val payload: Any?,
                           @JvmField val wrapper: AuthCallbackWrapper) {
    fun run(idToken: String) {
        val body = Gson().toJsonTree(payload ?: JsonObject()).asJsonObject.apply { addProperty("idToken", idToken) }
        client.post(path, body, ForwardingCallback(wrapper), AccountResponse::class.java)
    }
}

class AuthApiClient(@JvmField val api: AuthApi) {
    fun runWithFreshToken(idToken: String, action: TokenAction) = action.run(idToken)

    fun signInWithEmailLink(request: EmailLinkSignInRequest, wrapper: AuthCallbackWrapper) =
        post("/emailLinkSignin", request, ForwardingCallback(wrapper), AccountResponse::class.java)

    fun post(path: String, body: Any, callback: AuthCallback, type: Class<*>) {
        val rest = api as RestAuthApi
        val endpoint = if (path.startsWith("/mfa")) rest.mfaEndpoint else rest.primaryEndpoint
        RequestUtils.post(endpoint.buildUrl(path, rest.apiKey), body, callback, type, endpoint.settings)
    }

    companion object {
        /** Hands a fetched token to the caller. */
        @JvmStatic
        fun handleToken(client: AuthApiClient, token: zzwq, user: Any?, fresh: Boolean?, wrapper: AuthCallbackWrapper, next: AuthCallback) =
            wrapper.onResult(token)
    }
}

interface AuthApi {
    fun signUpNewUser(request: SignUpNewUserRequest, callback: AuthCallback)
    fun verifyAssertion(user: Any?, credential: zzxq, callback: AuthCallback)
    fun getOobConfirmationCode(request: GetOobCodeRequest, callback: AuthCallback)
    fun resetPassword(request: ResetPasswordRequest, callback: AuthCallback)
    fun applyActionCode(request: ApplyActionCodeRequest, callback: AuthCallback)
    fun verifyPhoneNumber(user: Any?, request: VerifyPhoneNumberRequest, callback: AuthCallback)
    fun getAccessToken(request: GetAccessTokenRequest, callback: AuthCallback)
}

/** The identitytoolkit REST API of the project with [apiKey]. */
class RestAuthApi(context: Context, @JvmField val apiKey: String, settings: ApiSettings) : AuthApi {
    private val bound = settings.with(context)
    @JvmField val primaryEndpoint = ApiEndpoint("https://www.googleapis.com/identitytoolkit/v3/relyingparty", bound)
    @JvmField val mfaEndpoint = ApiEndpoint("https://identitytoolkit.googleapis.com/v2", bound)
    val clientState = ClientState()

    private fun post(endpoint: ApiEndpoint, path: String, body: Any, callback: AuthCallback, type: Class<*>) =
        RequestUtils.post(endpoint.buildUrl(path, apiKey), body, callback, type, endpoint.settings)

    override fun signUpNewUser(request: SignUpNewUserRequest, callback: AuthCallback) =
        post(primaryEndpoint, "/signupNewUser", request, callback, AccountResponse::class.java)
    override fun verifyAssertion(user: Any?, credential: zzxq, callback: AuthCallback) =
        post(primaryEndpoint, "/verifyAssertion", credential, callback, AccountResponse::class.java)
    override fun getOobConfirmationCode(request: GetOobCodeRequest, callback: AuthCallback) =
        post(primaryEndpoint, "/getOobConfirmationCode", request, callback, JsonObject::class.java)
    override fun resetPassword(request: ResetPasswordRequest, callback: AuthCallback) =
        post(primaryEndpoint, "/resetPassword", request, callback, JsonObject::class.java)
    override fun applyActionCode(request: ApplyActionCodeRequest, callback: AuthCallback) =
        post(primaryEndpoint, "/setAccountInfo", request, callback, AccountResponse::class.java)
    override fun verifyPhoneNumber(user: Any?, request: VerifyPhoneNumberRequest, callback: AuthCallback) =
        post(primaryEndpoint, "/verifyPhoneNumber", request, callback, AccountResponse::class.java)
    override fun getAccessToken(request: GetAccessTokenRequest, callback: AuthCallback) =
        post(primaryEndpoint, "/token", request, callback, CredentialData::class.java)
}

/** Where the REST calls go from: the app's context, whose shared HTTP client carries them. */
class ApiSettings private constructor(@JvmField val context: Context?) {
    fun with(context: Context) = ApiSettings(context.applicationContext)

    companion object {
        private val DEFAULT = ApiSettings(null)

        @JvmStatic
        fun getInstance() = DEFAULT
    }
}

class ApiEndpoint(private val baseUrl: String, @JvmField val settings: ApiSettings) {
    fun buildUrl(path: String, apiKey: String) = "$baseUrl$path?key=$apiKey"
}

class ClientState {
    @JvmField var tenantId: String? = null
    @JvmField var firebaseUiUsed = false
}

/** The app's hash that an SMS retriever matches. */
class AppHash(@JvmField val hash: String) : java.io.Serializable

/** Phone verifications in flight, by phone number, with the callers waiting for each. */
class RequestTracker(private val context: Context) {
    private val pending = HashMap<String, MutableList<AuthCallbackWrapper>>()

    @Synchronized fun hasPendingRequest(phone: String?) = phone in pending
    @Synchronized fun attachCallback(wrapper: AuthCallbackWrapper, phone: String?) { pending[phone]?.add(wrapper) }
    @Synchronized fun removeRequest(phone: String?) { pending.remove(phone) }

    @Synchronized
    fun startTracking(phone: String?, wrapper: AuthCallbackWrapper, timeout: Long, appVerificationRequired: Boolean) {
        pending[phone ?: return] = mutableListOf(wrapper)
    }

    /** The callers waiting for [phone], no longer tracked. */
    @Synchronized fun finish(phone: String?): List<AuthCallbackWrapper> = pending.remove(phone).orEmpty()

    /** Eleven characters derived from the package name. */
    fun getAppHash(): String = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(context.packageName.toByteArray()),
        Base64.NO_PADDING or Base64.NO_WRAP).take(11)
}

/** The answer to a tracked phone request, for every caller waiting for it. */
class TrackedPhoneCallback(private val tracker: RequestTracker, private val wrapper: AuthCallbackWrapper, private val phone: String?) : AuthCallback {
    override fun onSuccess(result: Any?) = tracker.finish(phone).ifEmpty { listOf(wrapper) }.forEach { it.onResult(result) }
    override fun onError(message: String) = tracker.finish(phone).ifEmpty { listOf(wrapper) }.forEach { it.onFailure(AuthApiUtils.toStatus(message)) }
}

open class PhoneCallback(tracked: TrackedPhoneCallback) : AuthCallback by tracked
