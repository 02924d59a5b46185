/*
 * Resumes a suspended location request with the exception when the Play services task fails, so
 * the awaiting coroutine throws it.
 */
package com.belmerix.launcher3.geolocation

import android.location.Location
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class FailureListener(
    private val cont: CancellableContinuation<Location?>
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        cont.resumeWithException(e)
    }
}
