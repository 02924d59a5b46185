/*
 * Logs only whether the review task succeeded; being a stateless object, the same instance can
 * serve every review request.
 */
package com.garvolor.casts.lib.ui.common

import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import timber.log.Timber

/** The end of the in-app review flow, which tells nothing of what the user did. */
object ReviewFlowCompleteListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        Timber.d("review flow complete: %s", task.isSuccessful)
    }
}
