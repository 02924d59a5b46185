/*
 * Calls the classes under app.auth.fallback directly. The tests cover FallbackAuthImpl's email
 * sign-up and sign-in over the local server's REST paths, the binder proxy's parcel layout, a
 * federated link operation, the token callback and a credential parcel round trip. Reports queues
 * every callback in arrival order so asynchronous replies can be taken one at a time.
 */
package com.belmerix.news

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import app.auth.fallback.AccountResponse
import app.auth.fallback.AuthCallbackWrapper
import app.auth.fallback.AuthCallbacks
import app.auth.fallback.CredentialData
import app.auth.fallback.FallbackAuthImpl
import app.auth.fallback.FirebaseAuthServiceProxy
import app.auth.fallback.LinkFederatedCredentialOperation
import app.auth.fallback.ParcelableCredentialCreator
import app.auth.fallback.ResultCallback
import app.auth.fallback.TokenResultCallback
import app.auth.fallback.UserListener
import app.auth.fallback.VerifyPasswordResponse
import app.tasks.TaskSource
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.zzlw
import com.google.android.gms.internal.firebase_auth_api.zzne
import com.google.android.gms.internal.firebase_auth_api.zzwq
import com.google.android.gms.internal.firebase_auth_api.zzxq
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.internal.zzr
import com.google.firebase.auth.internal.zzx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The Firebase Auth pieces kept under app/auth/fallback, called as the SDK calls them. */
@RunWith(AppTestRunner::class)
class AuthFallbackTest : AppTest() {
    /** The caller's callbacks: what each call reported, in order. */
    private class Reports : AuthCallbacks {
        /**
         * A blocking queue lets next wait for reports delivered on other threads; Unit marks a
         * bare success.
         */
        val queue = LinkedBlockingQueue<Any>()
        override fun onSuccess() { queue += Unit }
        override fun onResult(result: Any?) { queue += result!! }
        override fun onFailure(status: Status) { queue += status }
        /**
         * Waits up to 10 seconds, then fails with the message no report instead of hanging.
         */
        fun next(): Any = checkNotNull(queue.poll(10, TimeUnit.SECONDS)) { "no report" }
    }

    @Test
    fun signsUpThenSignsInThroughTheRestPathsAndAWrongPasswordIsRefused() {
        val auth = FallbackAuthImpl(app, "test-key")
        val reports = Reports()
        // A random address keeps sign-up from colliding with accounts that earlier tests left on
        // the shared server.
        val email = "reader-${UUID.randomUUID()}@mail.example"
        auth.createUserWithEmailAndPassword(zzlw(email, "secret1", null), reports)
        val account = reports.next() as AccountResponse
        assertEquals(email, account.email)
        auth.signInWithEmailAndPassword(zzne(email, "secret1", null), reports)
        val signedIn = reports.next() as VerifyPasswordResponse
        assertEquals(account.localId, signedIn.localId)
        assertTrue(signedIn.registered)
        auth.signInWithEmailAndPassword(zzne(email, "wrong-password", null), reports)
        val refused = reports.next() as Status
        assertEquals("INVALID_PASSWORD", refused.statusMessage)
        assertEquals(17009, refused.statusCode)
        val rest = "www.googleapis.com/identitytoolkit/v3/relyingparty"
        // Exactly these three calls must appear, in order, each with the key in the query; the
        // path prefix filters out other traffic on the shared server.
        assertEquals(listOf("$rest/signupNewUser?key=test-key", "$rest/verifyPassword?key=test-key", "$rest/verifyPassword?key=test-key"),
            server.requests.filter { it.startsWith(rest) })
    }

    @Test
    fun proxyParcelsTheRequestAndCallbackUnderItsCode() {
        val remote = object : Binder() {
            var code = 0
            var fields: List<*>? = null
            var callback: IBinder? = null
            // Reads the parcel in the order the proxy writes it: first the interface token, which
            // enforceInterface checks, then a flag of 1 before the request's fields as a list,
            // then the callback binder.
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService")
                this.code = code
                if (data.readInt() == 1) fields = data.readArrayList(null)
                callback = data.readStrongBinder()
                reply?.writeNoException()
                return true
            }
        }
        val callback = object : Binder(), ResultCallback {}
        FirebaseAuthServiceProxy(remote).transactNe(zzne("a@mail.example", "secret1", "tenant"), callback)
        // The request goes out under transaction code 108, with its three fields in the order
        // given.
        assertEquals(108, remote.code)
        assertEquals(listOf("a@mail.example", "secret1", "tenant"), remote.fields)
        assertSame(callback, remote.callback)
    }

    @Test
    fun linkingHandsTheLinkedUserToTheListenerAndTheTask() {
        val operation = LinkFederatedCredentialOperation(AuthCredential("google.com", "google-id-token", null))
        assertEquals("google.com", operation.credential.a)
        assertTrue(operation.credential.o)
        // A response is set before the call, and the remote call turns it into the linked user.
        operation.response = AccountResponse().apply { localId = "uid-1"; email = "linked@mail.example" }
        val heard = mutableListOf<zzx>()
        operation.userListener = UserListener { _, linked -> heard += linked }
        val task = TaskSource()
        // Invoked with a null client and the task source, the call notifies the user listener and
        // completes the task from the stored response.
        operation.createRemoteCall().call.invoke(null, task)
        assertEquals("uid-1", heard.single().uid)
        assertTrue(operation.completed)
        assertSame(heard.single(), (task.task.result as zzr).user)
    }

    @Test
    fun tokenCallbackPassesATokenOrAnErrorOn() {
        val reports = Reports()
        val callback = TokenResultCallback(FallbackAuthImpl(app, "test-key").client, AuthCallbackWrapper(reports, FallbackAuthImpl.logger))
        callback.onSuccess(CredentialData().apply { refreshToken = "refresh"; accessToken = "access"; expiresIn = 3600 })
        val token = reports.next() as zzwq
        // The callback supplies Bearer as the token type, since the credential data gave none.
        assertEquals(listOf("refresh", "access", 3600L, "Bearer"), listOf(token.refreshToken, token.accessToken, token.expiresIn, token.tokenType))
        // An error string becomes a failure Status with that text as its message.
        callback.onError("TOKEN_EXPIRED")
        assertEquals("TOKEN_EXPIRED", (reports.next() as Status).statusMessage)
    }

    @Test
    fun credentialParcelReadsBackWhatWasWritten() {
        // Each field gets a distinct value, with one null and both boolean values, so a field read
        // from the wrong position changes the compared lists.
        val written = zzxq("a", "b", "c", "d", "e", "f", "g", null, true, false, "k", "l", "m", "n", true, "p")
        val parcel = Parcel.obtain()
        written.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = ParcelableCredentialCreator().createFromParcel(parcel) as zzxq
        with(read) { assertEquals(listOf("a", "b", "c", "d", "e", "f", "g", "k", "l", "m", "n", "p"), listOf(a, b, c, d, e, f, g, k, l, m, n, p)) }
        assertNull(read.h)
        assertEquals(listOf(true, false, true), listOf(read.i, read.j, read.o))
    }
}
