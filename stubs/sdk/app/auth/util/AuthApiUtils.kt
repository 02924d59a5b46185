// Stand-in for Firebase Authentication's helpers (firebase-auth, not served here): an error message of
// the REST API as a Status, and a credential as the verifyAssertion parcel.
package app.auth.util

import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.zzxq
import com.google.firebase.auth.AuthCredential

object AuthApiUtils {
    /**
     * Firebase Auth maps many more server messages; here every other message becomes the internal
     * error.
     */
    private val CODES = mapOf("EMAIL_EXISTS" to 17007, "INVALID_PASSWORD" to 17009, "EMAIL_NOT_FOUND" to 17011, "WEAK_PASSWORD" to 17026)

    /** The server's message ("CODE" or "CODE : detail") with Firebase Auth's status code for it, else an internal error. */
    @JvmStatic
    fun toStatus(message: String?): Status = Status(CODES[message?.substringBefore(" : ")] ?: 17499, message)

    /** Provider, id token, access token and tenant, asking for a secure token. */
    @JvmStatic
    fun toRequest(credential: AuthCredential, tenantId: String?) = zzxq(credential.provider, credential.idToken, credential.accessToken, tenantId,
        null, null, null, null, false, false, null, null, null, null, true, null)
}
