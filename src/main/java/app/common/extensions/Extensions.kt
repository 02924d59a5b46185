/*
 * Context and Fragment shortcuts: the settings object, short toasts from text or a string
 * resource, and a Glide request manager. canHandle first checks that some activity resolves the
 * intent, so one nobody handles is never started. runCatching then turns any throw from
 * startActivity into false.
 */
package app.common.extensions

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.belmerix.base.settings.AppSettings
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

fun Context.preferences(): AppSettings = AppSettings.getInstance(this)

fun Context.showToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

fun Context.showToast(@StringRes text: Int) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

val Context.glideWith: RequestManager get() = Glide.with(this)

/** Starts [intent] when some app on the device handles it; false when none does. */
fun Fragment.canHandle(intent: Intent): Boolean =
    requireContext().packageManager.resolveActivity(intent, 0) != null && runCatching { startActivity(intent) }.isSuccess
