/*
 * Two shared completion listeners for Firebase callable results: on success each writes the
 * returned data at debug level, and on failure it writes the task's exception at error level.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.functions.HttpsCallableResult
import timber.log.Timber

/** Log the outcome of the callables that sign-in fires without waiting. */
object TaskListeners {
    val activateForumUserListener = OnCompleteListener<HttpsCallableResult> { task ->
        if (task.isSuccessful) Timber.d("activateForumUser: ${task.result.data}")
        else Timber.e(task.exception, "activateForumUser: error")
    }

    val newsletterOptInListener = OnCompleteListener<HttpsCallableResult> { task ->
        if (task.isSuccessful) Timber.d("newsLetterOptIn: ${task.result.data}")
        else Timber.e(task.exception, "newsLetterOptIn: error")
    }
}
