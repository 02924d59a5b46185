package app.core.extensions

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import com.belmerix.base.settings.AppSettings

fun Activity.getPreferences(): AppSettings = AppSettings.getInstance(this)

/** The colour that a theme attribute resolves to. */
fun Context.resolveAttribute(attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) getColor(value.resourceId) else value.data
}
