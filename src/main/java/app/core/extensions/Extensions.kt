/*
 * Activity and Context shortcuts for the settings object, theme colours and a long snackbar on a
 * view group.
 */
package app.core.extensions

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.belmerix.base.settings.AppSettings
import com.google.android.material.snackbar.Snackbar

fun Activity.getPreferences(): AppSettings = AppSettings.getInstance(this)

/** The colour that a theme attribute resolves to. */
fun Context.resolveAttribute(attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    // A resource reference is loaded as a colour, so an attribute pointing at a colour resource
    // works too. Otherwise data holds the inline colour.
    return if (value.resourceId != 0) getColor(value.resourceId) else value.data
}

fun ViewGroup.showSnack(@StringRes text: Int) = Snackbar.make(this, text, Snackbar.LENGTH_LONG).show()
