// Stand-in for Firebase Authentication, which is not served here: accounts live on the device (a
// private preferences file) and signing in makes or finds a local user; no server is contacted.
package com.google.firebase.auth

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.security.MessageDigest
import java.util.UUID

class FirebaseUser internal constructor(
    val uid: String,
    val email: String?,
    val displayName: String?,
    val providerId: String
) {
    val isAnonymous: Boolean get() = providerId == "anonymous"

    /** A provider's account has a profile photo, which the app's servers hold; e-mail and guest accounts have none. */
    val photoUrl: Uri? get() = if (isAnonymous || providerId == "password") null else Uri.parse("https://photos.accounts.example/$uid.png")

    /**
     * Never asks for a recent sign-in, which the real delete can fail for.
     */
    fun delete(): Task<Void?> = Tasks.call { FirebaseAuth.getInstance().delete(this); null }

    internal fun encode() = listOf(uid, email ?: "", displayName ?: "", providerId).joinToString("\t")
}

class AdditionalUserInfo(val isNewUser: Boolean, val providerId: String)

class AuthResult(val user: FirebaseUser, val additionalUserInfo: AdditionalUserInfo)

class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)

class FirebaseAuth private constructor(private val store: SharedPreferences) {

    val currentUser: FirebaseUser?
        get() = store.getString(CURRENT, null)?.let { decode(it) }

    fun signInAnonymously(): Task<AuthResult> = Tasks.call {
        signIn(FirebaseUser(UUID.randomUUID().toString(), null, null, "anonymous"), true)
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = Tasks.call {
        // Throws a plain FirebaseAuthException here; the real call throws subclasses, such as
        // FirebaseAuthUserCollisionException for a used address and
        // FirebaseAuthWeakPasswordException for a short password.
        if (store.contains(ACCOUNT + email)) throw FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use")
        if (password.length < 6) throw FirebaseAuthException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more")
        val user = FirebaseUser(UUID.randomUUID().toString(), email, email.substringBefore('@'), "password")
        store.edit().putString(ACCOUNT + email, user.encode() + "\t" + hash(password)).apply()
        signIn(user, true)
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = Tasks.call {
        val account = store.getString(ACCOUNT + email, null)?.split("\t")
            ?: throw FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record for this email")
        if (account[4] != hash(password)) throw FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid")
        signIn(decode(account.take(4).joinToString("\t")), false)
    }

    /** A provider's account known to this device (such as its Google account), made on first use. */
    fun signInWithProvider(providerId: String, email: String, displayName: String?): Task<AuthResult> = Tasks.call {
        val known = store.getString(ACCOUNT + providerId + ":" + email, null)
        val user = known?.let { decode(it) } ?: FirebaseUser(UUID.randomUUID().toString(), email, displayName, providerId)
        store.edit().putString(ACCOUNT + providerId + ":" + email, user.encode()).apply()
        signIn(user, known == null)
    }

    fun signOut() {
        store.edit().remove(CURRENT).apply()
    }

    internal fun delete(user: FirebaseUser) {
        val keys = store.all.filter { (k, v) -> k.startsWith(ACCOUNT) && (v as? String)?.startsWith(user.uid + "\t") == true }.keys
        store.edit().apply { keys.forEach { remove(it) } }.remove(CURRENT).apply()
    }

    private fun signIn(user: FirebaseUser, isNew: Boolean): AuthResult {
        store.edit().putString(CURRENT, user.encode()).apply()
        return AuthResult(user, AdditionalUserInfo(isNew, user.providerId))
    }

    private fun decode(s: String) = s.split("\t").let {
        FirebaseUser(it[0], it[1].ifEmpty { null }, it[2].ifEmpty { null }, it[3])
    }

    private fun hash(password: String) = MessageDigest.getInstance("SHA-256")
        .digest(password.toByteArray()).joinToString("") { "%02x".format(it) }

    companion object {
        private const val CURRENT = "current_user"
        private const val ACCOUNT = "account:"

        @JvmStatic
        fun getInstance(): FirebaseAuth = FirebaseAuth(
            FirebaseApp.getInstance().applicationContext.getSharedPreferences("firebase_auth_accounts", Context.MODE_PRIVATE)
        )
    }
}
