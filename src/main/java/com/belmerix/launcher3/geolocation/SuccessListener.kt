/*
 * Resumes a suspended location request with the task's location, which may be null.
 */
package com.belmerix.launcher3.geolocation

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SuccessListener(
    private val cont: CancellableContinuation<Location?>
) : OnSuccessListener<Location> {
    override fun onSuccess(result: Location?) {
        cont.resume(result)
    }
}
