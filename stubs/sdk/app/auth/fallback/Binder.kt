// Stand-in for Firebase Authentication's binder client parts and operations (firebase-auth and Play
// services, not served here) that the tree's proxy and link operation build on: the proxy base that
// writes the interface token and transacts, the service interface, the operation with its result
// holder and listener, and the plain JSON body type.
package app.auth.fallback

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import app.common.api.RemoteCall
import app.common.api.TaskApiCall
import app.tasks.TaskSource
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.*
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.internal.zzx
import org.json.JSONException

open class ServiceProxyBase(private val remote: IBinder, private val descriptor: String) {
    fun obtainData(): Parcel = Parcel.obtain().apply { writeInterfaceToken(descriptor) }

    @Throws(RemoteException::class)
    fun transact(code: Int, data: Parcel) {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}

object ParcelHelper {
    /** A flag for presence, then the parcelable's own fields. */
    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}

/** The caller's callback on the service side; an implementation is also the binder passed along. */
interface ResultCallback

interface FirebaseAuthService {
    @Throws(RemoteException::class) fun transactLm(request: zzlm, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactLo(request: zzlo, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactLq(request: zzlq, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactLs(request: zzls, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactLu(request: zzlu, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactLw(request: zzlw, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactLy(request: zzly, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactMa(request: zzma, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactMc(request: zzmc, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactMe(request: zzme, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactMg(request: zzmg, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactMi(request: zzmi, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactMk(request: zzmk, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactMm(request: zzmm, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactMo(request: zzmo, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactMq(request: zzmq, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactMs(request: zzms, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactMu(request: zzmu, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactMw(request: zzmw, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactMy(request: zzmy, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactNa(request: zzna, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactNc(request: zznc, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactNe(request: zzne, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactNg(request: zzng, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactNi(request: zzni, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactNk(request: zznk, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactNm(request: zznm, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactNo(request: zzno, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactNq(request: zznq, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactNs(request: zzns, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactNu(request: zznu, callback: ResultCallback?)
    @Throws(RemoteException::class) fun transactNw(request: zznw, callback: ResultCallback?)
}

/** The client of the auth service. */
class AuthClient(private val service: FirebaseAuthService) {
    fun getService() = service
}

/** A request in flight: its result holder, its request and the callback the service answers. */
open class RequestOperation {
    @JvmField var resultHolder: ResultHolder<Any?>? = null
    @JvmField var request: zzni? = null
    @JvmField var callback: ResultCallback? = null
}

/** Completes the caller's task with an operation's result, or with its failure. */
class ResultHolder<T>(@JvmField val operation: RequestOperation, private val taskSource: TaskSource) {
    fun setResult(result: T, status: Status?) {
        if (status == null) taskSource.setResult(result) else taskSource.setException(RemoteException(status.statusMessage))
    }
}

/** Hears that the signed-in user has changed. */
fun interface UserListener {
    fun onUserChanged(user: zzx?, changed: zzx)
}

/** An operation on the user of [app]: [execute] publishes its result once the service has answered with [response]. */
abstract class AuthOperation<R, V>(@JvmField val kind: Int) : RequestOperation() {
    @JvmField var app: FirebaseApp? = null
    @JvmField var response: AccountResponse? = null
    @JvmField var user: zzx? = null
    @JvmField var userListener: UserListener? = null
    @JvmField var completed = false

    abstract fun execute()
    abstract fun createRemoteCall(): TaskApiCall<AuthClient, R>
    abstract fun getOperationName(): String
}

object UserFactory {
    /** The user that [response] signed in. */
    @JvmStatic
    fun createUser(app: FirebaseApp?, response: AccountResponse?): zzx =
        zzx(app, checkNotNull(response?.localId) { "no user in the response" }, response?.email)
}

/** Runs a link operation on the client: the result goes to the caller's task once the operation executes. */
class LinkFederatedCredentialCall(private val operation: AuthOperation<*, *>) : RemoteCall {
    override fun invoke(client: Any?, taskSource: Any?) {
        operation.resultHolder = ResultHolder(operation, taskSource as TaskSource)
        operation.execute()
    }
}

interface JsonSerializable {
    @Throws(JSONException::class) fun toJson(): String
}
