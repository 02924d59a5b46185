// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth), which is not served here: the
// sign-in screen (KickoffActivity) signs in through the Firebase Auth stand-in, with local users.
package com.firebase.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.InputType
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import com.firebase.ui.auth.data.model.FirebaseUiException
import com.firebase.ui.auth.data.model.FlowParameters
import com.firebase.ui.auth.data.model.UserCancellationException
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import java.io.Serializable

class AuthUI private constructor(val app: FirebaseApp) {

    class IdpConfig internal constructor(val providerId: String) : Serializable {
        override fun equals(other: Any?) = other is IdpConfig && other.providerId == providerId
        override fun hashCode() = providerId.hashCode()

        class GoogleBuilder { fun build() = IdpConfig("google.com") }
        class AnonymousBuilder { fun build() = IdpConfig("anonymous") }
        class EmailBuilder { fun build() = IdpConfig("password") }
    }

    /**
     * Only signs Firebase Auth out and ignores the context, whereas FirebaseUI's signOut also
     * signs out of the providers' own SDKs, such as Google Sign-In.
     */
    fun signOut(context: Context): Task<Void?> = com.google.android.gms.tasks.Tasks.call {
        FirebaseAuth.getInstance().signOut(); null
    }

    fun delete(context: Context): Task<Void?> = FirebaseAuth.getInstance().currentUser?.delete()
        ?: com.google.android.gms.tasks.Tasks.forException(FirebaseUiException("No currently signed in user."))

    companion object {
        @JvmStatic
        fun getInstance() = AuthUI(FirebaseApp.getInstance())

        // Returns the platform's Material Light theme, where FirebaseUI returns its own default
        // theme resource.
        @JvmStatic
        fun getDefaultTheme(): Int = android.R.style.Theme_Material_Light
    }
}

class IdpResponse internal constructor(
    val providerType: String?,
    val email: String?,
    val isNewUser: Boolean,
    val error: FirebaseUiException?
) {
    companion object {
        @JvmStatic
        fun fromResultIntent(intent: Intent?): IdpResponse? = intent?.let {
            IdpResponse(it.getStringExtra("provider"), it.getStringExtra("email"),
                it.getBooleanExtra("new_user", false), it.getSerializableExtra("error") as? FirebaseUiException)
        }
    }
}

class FirebaseAuthUIAuthenticationResult(val resultCode: Int, val idpResponse: IdpResponse?)

class FirebaseAuthUIActivityResultContract : ActivityResultContract<Intent, FirebaseAuthUIAuthenticationResult>() {
    override fun createIntent(context: Context, input: Intent) = input
    override fun parseResult(resultCode: Int, intent: Intent?) =
        FirebaseAuthUIAuthenticationResult(resultCode, IdpResponse.fromResultIntent(intent))
}

/** The sign-in screen: one button per provider, the opt-in box and the terms. */
class KickoffActivity : AppCompatActivity() {
    private lateinit var params: FlowParameters

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        params = intent.getSerializableExtra(EXTRA_PARAMS) as FlowParameters
        setTheme(params.themeId)
        super.onCreate(savedInstanceState)
        val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 48, 48, 48) }
        if (params.logoId != 0) column.addView(ImageView(this).apply { setImageResource(params.logoId) })
        params.title?.let { column.addView(TextView(this).apply { text = it; textSize = 22f }) }
        params.summary?.let { column.addView(TextView(this).apply { text = it }) }
        val email = EditText(this).apply { hint = "Email"; inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS }
        val password = EditText(this).apply {
            hint = "Password"; inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        val optIn = CheckBox(this).apply { text = params.optInText; isChecked = params.optInSelected }
        val auth = FirebaseAuth.getInstance()
        val ids = params.providers.map { it.providerId }
        if ("password" in ids || "google.com" in ids) column.addView(email)
        if ("password" in ids) column.addView(password)
        for (provider in params.providers) {
            when (provider.providerId) {
                "password" -> {
                    column.addView(button("Sign in with email") {
                        val address = email.text.toString().trim()
                        val secret = password.text.toString()
                        if (!address.contains('@')) email.error = "Enter a valid email address"
                        else auth.signInWithEmailAndPassword(address, secret).addOnCompleteListener(this) { signIn ->
                            val unknown = (signIn.exception as? FirebaseAuthException)?.errorCode == "ERROR_USER_NOT_FOUND"
                            // An unknown address gets an account at once with the typed password,
                            // where FirebaseUI opens its own sign-up screen first.
                            if (!unknown) finishSignedIn(signIn, optIn.isChecked)
                            else auth.createUserWithEmailAndPassword(address, secret)
                                .addOnCompleteListener(this) { finishSignedIn(it, optIn.isChecked) }
                        }
                    })
                }
                "google.com" -> column.addView(button("Sign in with Google") {
                    // Signs in with whatever address is typed, with no Google account chooser or
                    // Google check, unlike FirebaseUI, which runs Google Sign-In.
                    val address = email.text.toString().trim()
                    if (!address.contains('@')) email.error = "Enter the Google account's email"
                    else auth.signInWithProvider("google.com", address, address.substringBefore('@'))
                        .addOnCompleteListener(this) { finishSignedIn(it, optIn.isChecked) }
                })
                "anonymous" -> column.addView(button("Continue as guest") {
                    auth.signInAnonymously().addOnCompleteListener(this) { finishSignedIn(it, optIn.isChecked) }
                })
            }
        }
        if (params.optInText != null) column.addView(optIn)
        column.addView(TextView(this).apply { text = "Terms: ${params.termsOfServiceUrl}\nPrivacy: ${params.privacyPolicyUrl}" })
        setContentView(ScrollView(this).apply { addView(column) })
    }

    private fun button(label: String, onClick: () -> Unit) = Button(this).apply {
        text = label
        setOnClickListener { onClick() }
    }

    private fun finishSignedIn(task: Task<AuthResult>, optInAccepted: Boolean) {
        if (!task.isSuccessful) {
            setResult(Activity.RESULT_CANCELED, Intent().putExtra("error", FirebaseUiException(task.exception?.message ?: "Sign in failed")))
            finish()
            return
        }
        val outcome = task.result
        getSharedPreferences("$packageName.auth_preferences", MODE_PRIVATE).edit()
            .putBoolean("auth.opt_in_accepted", optInAccepted).apply()
        setResult(Activity.RESULT_OK, Intent()
            .putExtra("provider", outcome.additionalUserInfo.providerId)
            .putExtra("email", outcome.user.email)
            .putExtra("new_user", outcome.additionalUserInfo.isNewUser))
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED, Intent().putExtra("error", UserCancellationException()))
        super.onBackPressed()
    }

    companion object {
        private const val EXTRA_PARAMS = "extra_flow_params"

        @JvmStatic
        fun createIntent(context: Context, params: FlowParameters): Intent =
            Intent(context, KickoffActivity::class.java).putExtra(EXTRA_PARAMS, params)
    }
}
