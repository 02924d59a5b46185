package app.ui.listeners

import android.view.ViewGroup
import app.core.extensions.showSnack
import app.core.extensions.trackCrash
import app.core.extensions.trackEvent
import app.ui.R
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.belmerix.news.lib.activity.ReportCommentContext
import d0.a.a.d

/**
 * Handles the result of a comment report request.
 */
class ReportCommentCallback(
    val owner: ReportCommentContext
) : Continuation<Any, Unit> {
    override fun then(task: Task<Any>) {
        // Success and failure both end with a snackbar in snackbar_container.
        if (task.isSuccessful) {
            d.a("onReportComment: success.")
            owner.activity.trackEvent("comment_reported")
            owner.activity.findViewById<ViewGroup>(R.id.snackbar_container)
                .showSnack(R.string.report_submitted)
        } else {
            d.b("onReportComment: error. ${task.exception?.message}")
            // A failure without an exception is not tracked, but the error snackbar is still
            // shown.
            task.exception?.let { owner.activity.trackCrash(throwable = it) }
            owner.activity.findViewById<ViewGroup>(R.id.snackbar_container)
                .showSnack(R.string.toast_an_error_occurred)
        }
    }
}
