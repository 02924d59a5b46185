/*
 * Attaches an error's message as a Crashlytics key, then passes the error to
 * FeedEntryUtils.logException.
 */
package lib.common.base.utils

import android.content.Context
import com.belmerix.launcher3.util.FeedEntryUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Reports a caught error as a non-fatal crash, with its message under [key]. */
fun reportException(context: Context, key: String, throwable: Throwable) {
    // A null message is stored as empty text.
    FirebaseCrashlytics.getInstance().setCustomKey(key, throwable.message.orEmpty())
    FeedEntryUtils.logException(context, throwable)
}
