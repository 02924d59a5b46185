package app.utils

import android.app.Activity
import android.content.Context
import com.belmerix.common.extensions.sendEvent
import com.google.android.material.snackbar.Snackbar

fun Context.logFirebaseAnalyticsEvent(name: String, params: Map<String, String>) = sendEvent(this, name, params)

fun Activity.showSnackbar(text: String) =
    Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show()
