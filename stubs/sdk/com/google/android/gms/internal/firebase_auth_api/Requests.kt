// Stand-in for the request and response parcels of Firebase Authentication's auth service
// (firebase-auth, not served here), as plain holders under the minified names and fields that the
// tree's auth pieces read. A request parcels its fields in order.
package com.google.android.gms.internal.firebase_auth_api

import android.os.Parcel
import android.os.Parcelable
import app.auth.fallback.AccountResponse
import app.auth.fallback.AppHash
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.EmailAuthCredential
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.UserProfileChangeRequest

abstract class AuthServiceRequest : Parcelable {
    protected abstract fun fields(): List<Any?>
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeList(fields())
}

/** Tenant. */
class zzmy(@JvmField var a: String?) : AuthServiceRequest() { override fun fields() = listOf(a) }
/** Profile change, id token. */
class zznu(@JvmField var a: UserProfileChangeRequest?, @JvmField var b: String?) : AuthServiceRequest() { override fun fields() = listOf(a, b) }
/** Id token, credential. */
class zzmk(@JvmField var a: String?, @JvmField var b: zzxq?) : AuthServiceRequest() { override fun fields() = listOf(a, b) }
/** E-mail, password, id token. */
class zzmi(@JvmField var a: String?, @JvmField var b: String?, @JvmField var c: String?) : AuthServiceRequest() { override fun fields() = listOf(a, b, c) }
class zzng(@JvmField var a: EmailAuthCredential?) : AuthServiceRequest() { override fun fields() = listOf(a) }
/** Id token, phone, verification info, timeout, forced resend, reCAPTCHA id, hash data, app verification required. */
class zznk(@JvmField var a: String?, @JvmField var b: String?, @JvmField var c: String?, @JvmField var d: Long, @JvmField var e: Boolean,
           @JvmField var g_3: String?, @JvmField var h: String?, @JvmField var i: Boolean) : AuthServiceRequest() {
    override fun fields() = listOf(a, b, c, d, e, g_3, h, i)
}
/** Second factor, pending credential, then as [zznk]. */
class zznm(@JvmField var a: PhoneMultiFactorInfo?, @JvmField var b: String?, @JvmField var c: String?, @JvmField var d: Long, @JvmField var e: Boolean,
           @JvmField var g_3: String?, @JvmField var h: String?, @JvmField var i: Boolean) : AuthServiceRequest() {
    override fun fields() = listOf(a, b, c, d, e, g_3, h, i)
}
/** Code, tenant. */
class zzls(@JvmField var a: String?, @JvmField var b: String?) : AuthServiceRequest() { override fun fields() = listOf(a, b) }
class zzlm(@JvmField var a: String?, @JvmField var b: String?) : AuthServiceRequest() { override fun fields() = listOf(a, b) }
/** Phone credential, pending credential. */
class zzmc(@JvmField var a: PhoneAuthCredential?, @JvmField var b: String?) : AuthServiceRequest() { override fun fields() = listOf(a, b) }
class zzni(@JvmField var a: PhoneAuthCredential?) : AuthServiceRequest() { override fun fields() = listOf(a) }
/** E-mail, continue URI. */
class zzmg(@JvmField var a: String?, @JvmField var b: String?) : AuthServiceRequest() { override fun fields() = listOf(a, b) }
/** Id token, e-mail. */
class zzlo(@JvmField var a: String?, @JvmField var b: String?) : AuthServiceRequest() { override fun fields() = listOf(a, b) }
/** Id token. */
class zznq(@JvmField var a: String?) : AuthServiceRequest() { override fun fields() = listOf(a) }
class zzmo(@JvmField var a: String?) : AuthServiceRequest() { override fun fields() = listOf(a) }
class zzly(@JvmField var a: String?) : AuthServiceRequest() { override fun fields() = listOf(a) }
/** Code, new password, tenant. */
class zzlu(@JvmField var a: String?, @JvmField var b: String?, @JvmField var c: String?) : AuthServiceRequest() { override fun fields() = listOf(a, b, c) }
/** Refresh token. */
class zzme(@JvmField var a: String?) : AuthServiceRequest() { override fun fields() = listOf(a) }
/** E-mail, settings, tenant. */
class zzms(@JvmField var a: String?, @JvmField var b: ActionCodeSettings?, @JvmField var c: String?) : AuthServiceRequest() { override fun fields() = listOf(a, b, c) }
/** FirebaseUI version. */
class zzmw(@JvmField var a: String?) : AuthServiceRequest() { override fun fields() = listOf(a) }
/** E-mail, password, tenant. */
class zzne(@JvmField var a: String?, @JvmField var b: String?, @JvmField var c: String?) : AuthServiceRequest() { override fun fields() = listOf(a, b, c) }
class zzlw(@JvmField var a: String?, @JvmField var b: String?, @JvmField var c: String?) : AuthServiceRequest() { override fun fields() = listOf(a, b, c) }
class zzna(@JvmField var a: zzxq?) : AuthServiceRequest() { override fun fields() = listOf(a) }
/** Id token, settings. */
class zzmq(@JvmField var a: String?, @JvmField var b: ActionCodeSettings?) : AuthServiceRequest() { override fun fields() = listOf(a, b) }
/** Id token, password. */
class zzlq(@JvmField var a: String?, @JvmField var b: String?) : AuthServiceRequest() { override fun fields() = listOf(a, b) }
/** Id token, new e-mail, settings. */
class zznw(@JvmField var a: String?, @JvmField var b: String?, @JvmField var c: ActionCodeSettings?) : AuthServiceRequest() { override fun fields() = listOf(a, b, c) }
class zzmu(@JvmField var a: zzxd?) : AuthServiceRequest() { override fun fields() = listOf(a) }
/** Id token, phone credential. */
class zzmm(@JvmField var a: String?, @JvmField var b: PhoneAuthCredential?) : AuthServiceRequest() { override fun fields() = listOf(a, b) }
/** Provider, id token. */
class zzns(@JvmField var a: String?, @JvmField var b: String?) : AuthServiceRequest() { override fun fields() = listOf(a, b) }
/** Id token, enrollment id. */
class zzno(@JvmField var a: String?, @JvmField var b: String?) : AuthServiceRequest() { override fun fields() = listOf(a, b) }
/** Phone credential, id token, display name. */
class zzma(@JvmField var a: PhoneAuthCredential?, @JvmField var b: String?, @JvmField var c: String?) : AuthServiceRequest() { override fun fields() = listOf(a, b, c) }
/** Custom token, tenant. */
class zznc(@JvmField var a: String?, @JvmField var b: String?) : AuthServiceRequest() { override fun fields() = listOf(a, b) }

/** Sending a verification code: phone, timeout, forced resend, tenant, app verification required, app hash. */
class zzxd(@JvmField var a: String?, @JvmField var b: Long, @JvmField var c: Boolean, @JvmField var d: String?, @JvmField var g_3: Boolean) :
    java.io.Serializable {
    @JvmField var i: AppHash? = null
}

/** An access token: refresh token, access token, seconds to expiry, token type. */
class zzwq(val refreshToken: String?, val accessToken: String?, val expiresIn: Long?, val tokenType: String?)

/** The answer to createAuthUri. */
class zzvv {
    @JvmField var registered = false
    @JvmField var allProviders: List<String>? = null
}

/** The answer to verifyCustomToken. */
class zzxu : AccountResponse()
