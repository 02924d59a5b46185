package app.extensions

import android.content.Context
import android.os.Bundle
import com.belmerix.analytics.core.Analytics

/** Tells the app's analytics of a change, such as a setting the user changed ("pref_changed" with its key). */
fun Context.notifyChange(event: String, params: Bundle) = Analytics.getInstance(this).logEvent(event, null, params)
