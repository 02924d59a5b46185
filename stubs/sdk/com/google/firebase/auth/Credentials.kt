// Stand-in for Firebase Authentication's credentials and request settings (firebase-auth, not served
// here), as plain holders under the field names that the tree's auth pieces read.
package com.google.firebase.auth

import java.io.Serializable

/** A sign-in provider's credential: its provider id and the tokens it gave. */
open class AuthCredential(val provider: String, val idToken: String?, val accessToken: String?) : Serializable

/** An e-mail credential: [d] the signed-in user's id token, [e] whether it links an e-mail link to that user. */
class EmailAuthCredential(val email: String, val password: String?, val link: String?, @JvmField var d: String?, @JvmField var e: Boolean) :
    AuthCredential("password", null, null)

/** A phone credential: [a] the verification session, [b] the SMS code. */
class PhoneAuthCredential(@JvmField var a: String?, @JvmField var b: String?) : AuthCredential("phone", null, null)

/** An enrolled second factor: [a] its uid, [d] its phone number. */
class PhoneMultiFactorInfo(@JvmField var a: String, @JvmField var d: String) : Serializable

/** Where an e-mail action leads; [i] is the kind of e-mail sent. */
class ActionCodeSettings(val url: String, @JvmField var i: Int) : Serializable

class UserProfileChangeRequest(val displayName: String?, val photoUri: String?) : Serializable
