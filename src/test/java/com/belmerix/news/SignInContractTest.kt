/*
 * Calls AuthResultContract.parseResult directly with the three result shapes FirebaseUI sign-in
 * can return. These are a success with provider and email extras, and a cancellation carrying a
 * UserCancellationException under error. The third is a cancelled result with no intent at all,
 * which must yield a null IdpResponse.
 */
package com.belmerix.news

import android.app.Activity
import android.content.Intent
import app.auth.signin.AuthResultContract
import com.firebase.ui.auth.data.model.UserCancellationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The sign-in result contract kept under app/auth/signin, as an activity result API caller uses it. */
@RunWith(AppTestRunner::class)
class SignInContractTest : AppTest() {
    @Test
    fun signInResultsOfFirebaseUi() {
        val contract = AuthResultContract()
        val signedIn = contract.parseResult(Activity.RESULT_OK, Intent().putExtra("provider", "password").putExtra("email", "reader@mail.example"))
        assertEquals(Activity.RESULT_OK, signedIn.resultCode)
        assertEquals("reader@mail.example", signedIn.idpResponse!!.email)
        // Exceptions are Serializable, so the cancellation survives as an intent extra and comes
        // back as the response's error.
        val cancelled = contract.parseResult(Activity.RESULT_CANCELED, Intent().putExtra("error", UserCancellationException()))
        assertEquals(Activity.RESULT_CANCELED, cancelled.resultCode)
        assertTrue(cancelled.idpResponse!!.error is UserCancellationException)
        assertNull(contract.parseResult(Activity.RESULT_CANCELED, null).idpResponse)
    }
}
