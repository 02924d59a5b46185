// Stand-in for Play services' remote call and task API call (play-services-base, not served here).
package app.common.api

import android.os.RemoteException

fun interface RemoteCall {
    @Throws(RemoteException::class) fun invoke(client: Any?, taskSource: Any?)
}

/** A call to run on a client, completing a task. */
class TaskApiCall<A, R>(@JvmField val call: RemoteCall) {
    class Builder<A, R> {
        @JvmField var call: RemoteCall? = null
        fun build() = TaskApiCall<A, R>(checkNotNull(call) { "call must be set" })
    }
}
