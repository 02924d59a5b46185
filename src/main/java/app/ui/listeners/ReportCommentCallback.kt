/*
 * Completion listener for a comment report call. On success it records an analytics event and
 * shows a confirmation snackbar. On failure it logs the exception and shows a generic error
 * snackbar in the same container.
 */
package app.ui.listeners

import android.view.ViewGroup
import app.core.extensions.showSnack
import app.ui.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult
import com.belmerix.news.lib.activity.ReportCommentContext
import shared.app.common.util.logEvent
import shared.app.common.util.logException
import timber.log.Timber

class ReportCommentCallback(
    val owner: ReportCommentContext
) : OnCompleteListener<HttpsCallableResult> {
    override fun onComplete(task: Task<HttpsCallableResult>) {
        if (task.isSuccessful) {
            Timber.d("onReportComment: success.")
            owner.activity.logEvent("comment_reported")
            owner.activity.findViewById<ViewGroup>(R.id.snackbar_container)
                .showSnack(R.string.report_submitted)
        } else {
            Timber.e("onReportComment: error. ${task.exception?.message}")
            task.exception?.let { owner.activity.logException(throwable = it) }
            owner.activity.findViewById<ViewGroup>(R.id.snackbar_container)
                .showSnack(R.string.toast_an_error_occurred)
        }
    }
}
