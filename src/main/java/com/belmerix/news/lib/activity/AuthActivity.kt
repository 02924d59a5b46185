/*
 * Runs sign-in and sign-out for the app. If no user is signed in, onStart launches the FirebaseUI
 * flow. Otherwise it shows a sign-out dialog. The activity's result starts as CANCELED and becomes
 * OK only after a successful sign-in or the dialog's dismissal. The awaitingResult flag is saved
 * across recreation and stops onStart from launching the flow again while a result is pending. A
 * successful result logs the login, calls the activateForumUser cloud function, and for new users
 * with an email sends a newsletter opt-in request when the stored opt-in flag is set.
 */
package com.belmerix.news.lib.activity

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

import shared.app.common.util.isOptInDisabled
import shared.app.common.util.logEvent
import shared.app.common.util.prefs
import shared.app.common.util.showToast
import shared.app.common.util.toForumUser
import app.news.device.util.DeviceUtils
import app.news.lib.core.R

import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.firebase.ui.auth.KickoffActivity
import com.firebase.ui.auth.data.model.FlowParameters
import com.firebase.ui.auth.data.model.UserCancellationException
import com.google.firebase.auth.ktx.auth
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.ktx.Firebase
import com.belmerix.news.lib.dialog.SignOutDialog

import timber.log.Timber

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import java.util.Objects

import unnamed.TaskListeners

class AuthActivity : AppCompatActivity() {
    /**
     * Set to true right after launching sign-in. Every result path finishes the activity, so it is
     * never cleared.
     */
    private var awaitingResult = false

    /**
     * Registered as a property initializer so it exists before the activity reaches STARTED, which
     * the Activity Result API requires.
     */
    private val signInLauncher = registerForActivityResult(FirebaseAuthUIActivityResultContract()) { result ->
        val response = result.idpResponse
        when {
            RESULT_OK != result.resultCode -> {
                val e = response?.error
                // A user cancelling is silent, while other errors show a toast. Either way the
                // result stays CANCELED as set in onCreate.
                if (null != e && e !is UserCancellationException) {
                    Timber.w("onActivityResult: error. ${e.message}")
                    showToast(this, R.string.toast_an_error_occurred)
                }

                finish()
            }

            else -> {
                // A missing provider type is logged as an empty string.
                response?.let {
                    logEvent(
                        this,
                        "user_login",
                        bundleOf("aff" to (it.providerType ?: ""))
                    )
                }

                // With no current user, forum activation and opt-in are skipped, but the result is
                // still OK.
                Firebase.auth.currentUser?.let { user ->
                    val forumUser = user.toForumUser()
                    val functions = FirebaseFunctions.getInstance()
                    // The user is sent as one JSON string, not a map. Its outcome is seen only by
                    // the shared listener.
                    functions.getHttpsCallable("activateForumUser")
                        .call(Json.encodeToString(forumUser))
                        .addOnCompleteListener(TaskListeners.activateForumUserListener)

                    // Only first sign-ins that carry a non-empty email qualify. A returning user
                    // never triggers the opt-in, even with the flag stored.
                    if (null != response && response.isNewUser && !response.email.isNullOrEmpty()) {
                        // This is a separate preferences file named after the package. A missing
                        // key reads as false, so no request is sent.
                        val isOptInAccepted = getSharedPreferences("$packageName.auth_preferences", Context.MODE_PRIVATE)
                            .getBoolean("auth.opt_in_accepted", false)

                        if (isOptInAccepted) {
                            // A missing locality is sent as an empty string.
                            val locality = prefs.getString("launcher.locality", null)
                            functions
                                .getHttpsCallable("newsLetterOptIn")
                                .call(
                                    mutableMapOf(
                                        "emailAddress" to response.email!!,
                                        "displayName" to (user.displayName ?: ""),
                                        "locality" to (locality ?: "")
                                    )
                                )
                                .addOnCompleteListener(TaskListeners.newsletterOptInListener)
                        }

                        // The event is logged whether or not the request was made. Its success
                        // value is the flag, for example "false".
                        logEvent(
                            this,
                            "newsletter_opt_in",
                            bundleOf("success" to isOptInAccepted.toString())
                        )
                    }
                }

                // The callable tasks are not awaited. The activity finishes right after starting
                // them.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The transition is applied before super.onCreate.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        super.onCreate(savedInstanceState)

        // This default makes every exit that does not set OK report cancellation, including the
        // early finish just below.
        setResult(RESULT_CANCELED)
        if (DeviceUtils.isDisabled(contentResolver)) {
            finish()
            return
        }
        // A fresh start has no saved state, so the flag is false and onStart will launch sign-in.
        awaitingResult = null != savedInstanceState && savedInstanceState.getBoolean(KEY_AWAITING_RESULT)

        Timber.d("onCreate: awaiting result = $awaitingResult")
    }

    override fun onDestroy() {
        super.onDestroy()

        Timber.d("onDestroy: awaiting result = $awaitingResult")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        Timber.d("onNewIntent: awaiting result = $awaitingResult")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressedDispatcher.onBackPressed()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        Timber.d("onPause: awaiting result = $awaitingResult")
    }

    override fun onResume() {
        super.onResume()

        Timber.d("onResume: awaiting result = $awaitingResult")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saving the flag means a recreation while the sign-in UI is showing does not launch a
        // second flow.
        outState.putBoolean(KEY_AWAITING_RESULT, awaitingResult)
    }

    override fun onStart() {
        super.onStart()

        Timber.d("onStart: awaiting result = $awaitingResult")
        // When returning from the sign-in flow, onStart runs before the result callback. The flag
        // stops a relaunch in that gap.
        if (!awaitingResult) {
            when {
                null == Firebase.auth.currentUser -> {
                    val ui = AuthUI.getInstance()
                    val providers = ArrayList<AuthUI.IdpConfig>()
                    AuthUI.getDefaultTheme()
                    val theme = R.style.Theme_News_Activity_Settings
                    val themeContext = ui.app.applicationContext
                    // the theme id has to resolve to a style resource
                    try {
                        // A missing id and a non-style id both end in the same
                        // IllegalArgumentException.
                        if ("style" != themeContext.resources.getResourceTypeName(theme)) {
                            throw IllegalArgumentException(
                                String.format("theme identifier is unknown or not a style definition")
                            )
                        }
                    } catch (e: Resources.NotFoundException) {
                        throw IllegalArgumentException(
                            String.format("theme identifier is unknown or not a style definition")
                        )
                    }

                    val logo = R.drawable.logo_lg
                    val title = getString(R.string.auth_activity_title)
                    val summary = getString(R.string.auth_activity_summary)
                    val optInText = getString(R.string.auth_activity_opt_in_text)
                    // Opt-in starts selected unless isOptInDisabled reports it off.
                    val optInSelected = !isOptInDisabled(this)

                    val configs = listOf(
                        AuthUI.IdpConfig.GoogleBuilder().build(),
                        AuthUI.IdpConfig.AnonymousBuilder().build(),
                        AuthUI.IdpConfig.EmailBuilder().build()
                    )
                    Objects.requireNonNull(configs, "idpConfigs cannot be null")
                    // The list above holds three configs, so this guard cannot fire as written.
                    if (configs.size == 1 && configs[0].providerId == "anonymous") {
                        throw IllegalStateException(
                            "Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed."
                        )
                    }
                    providers.clear()
                    for (config in configs) {
                        // A repeated config aborts with IllegalArgumentException before anything
                        // is launched.
                        if (providers.contains(config)) {
                            throw IllegalArgumentException(
                                "Each provider can only be set once. ${config.providerId} was set twice."
                            )
                        }
                        providers.add(config)
                    }

                    val tosUrl = getString(R.string.privacy_policy_url)
                    val privacyPolicyUrl = getString(R.string.privacy_policy_url)
                    Objects.requireNonNull(tosUrl, "tosUrl cannot be null")
                    Objects.requireNonNull(privacyPolicyUrl, "privacyPolicyUrl cannot be null")
                    // Email sign-in is the fallback if the list ends up empty.
                    if (providers.isEmpty()) {
                        providers.add(AuthUI.IdpConfig.EmailBuilder().build())
                    }

                    // The intent is built from the AuthUI app's context. Its result arrives in
                    // signInLauncher.
                    signInLauncher.launch(
                        KickoffActivity.createIntent(
                            ui.app.applicationContext,
                            FlowParameters(
                                ui.app.name, providers, null, theme, logo, title, summary, optInText,
                                tosUrl, privacyPolicyUrl, optInSelected, optInSelected,
                                false, false, true, null, null, null
                            )
                        )
                    )
                    // The flag is set only after launch, so a throw above leaves it false.
                    awaitingResult = true
                }

                // Skips showing the dialog on an activity that is already finishing. Dismissing
                // the dialog reports OK and closes this screen.
                !isFinishing -> SignOutDialog()
                    .apply {
                        // Dismissing the dialog reports OK however it was closed.
                        dismissListener = {
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                    .show(supportFragmentManager, SignOutDialog::class.java.name)
            }
        }
    }

    override fun onStop() {
        super.onStop()

        Timber.d("onStop: awaiting result = $awaitingResult")
    }

    private companion object {
        /**
         * This is the saved-state key for awaitingResult, read in onCreate and written in
         * onSaveInstanceState.
         */
        const val KEY_AWAITING_RESULT = "awaiting_result"
    }
}
