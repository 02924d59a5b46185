/*
 * Client-side binder stub for the remote auth service. Each method takes one request object and a
 * callback, writes both into a Parcel from obtainData, and passes that parcel to the inherited
 * transact with a code specific to the method. Every method uses the same layout: the request
 * comes first and the callback binder second, so the service can read them back in that order. The
 * codes lie between 101 and 135, and no two methods share one, so each code must match the one the
 * service dispatches on. The class adds no state of its own beyond what it hands to its base
 * class.
 */
package app.auth.fallback;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.firebase_auth_api.zzlm;
import com.google.android.gms.internal.firebase_auth_api.zzlo;
import com.google.android.gms.internal.firebase_auth_api.zzlq;
import com.google.android.gms.internal.firebase_auth_api.zzls;
import com.google.android.gms.internal.firebase_auth_api.zzlu;
import com.google.android.gms.internal.firebase_auth_api.zzlw;
import com.google.android.gms.internal.firebase_auth_api.zzly;
import com.google.android.gms.internal.firebase_auth_api.zzma;
import com.google.android.gms.internal.firebase_auth_api.zzmc;
import com.google.android.gms.internal.firebase_auth_api.zzme;
import com.google.android.gms.internal.firebase_auth_api.zzmg;
import com.google.android.gms.internal.firebase_auth_api.zzmi;
import com.google.android.gms.internal.firebase_auth_api.zzmk;
import com.google.android.gms.internal.firebase_auth_api.zzmm;
import com.google.android.gms.internal.firebase_auth_api.zzmo;
import com.google.android.gms.internal.firebase_auth_api.zzmq;
import com.google.android.gms.internal.firebase_auth_api.zzms;
import com.google.android.gms.internal.firebase_auth_api.zzmu;
import com.google.android.gms.internal.firebase_auth_api.zzmw;
import com.google.android.gms.internal.firebase_auth_api.zzmy;
import com.google.android.gms.internal.firebase_auth_api.zzna;
import com.google.android.gms.internal.firebase_auth_api.zznc;
import com.google.android.gms.internal.firebase_auth_api.zzne;
import com.google.android.gms.internal.firebase_auth_api.zzng;
import com.google.android.gms.internal.firebase_auth_api.zzni;
import com.google.android.gms.internal.firebase_auth_api.zznk;
import com.google.android.gms.internal.firebase_auth_api.zznm;
import com.google.android.gms.internal.firebase_auth_api.zzno;
import com.google.android.gms.internal.firebase_auth_api.zznq;
import com.google.android.gms.internal.firebase_auth_api.zzns;
import com.google.android.gms.internal.firebase_auth_api.zznu;
import com.google.android.gms.internal.firebase_auth_api.zznw;

public final class FirebaseAuthServiceProxy extends ServiceProxyBase implements FirebaseAuthService {
    /**
     * Binds the proxy to the given remote binder and passes the interface descriptor up together
     * with it. That descriptor must equal the name the service declares for this interface.
     */
    public FirebaseAuthServiceProxy(IBinder remote) {
        super(remote, "com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    /**
     * Sends a zzmu request under code 122. The method returns nothing, so the caller learns the
     * outcome through the callback and not through a return value.
     */
    @Override
    public final void transactMu(zzmu request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        // The request is written first, and every method here follows that order. Swapping it with
        // the binder write would shift every value the service reads after it.
        ParcelHelper.writeParcelable(parcel, request);
        // A missing callback is still written, as a null binder, so the service always finds a
        // binder slot after the request.
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            // The cast requires the callback object to also be an IBinder. Any other
            // ResultCallback implementation throws ClassCastException here, before anything is
            // sent.
            parcel.writeStrongBinder((IBinder) callback);
        }
        // The filled parcel is handed to the inherited transact. Any RemoteException it raises
        // reaches the caller unchanged.
        transact(122, parcel);
    }

    /**
     * Uses the same request-then-binder layout as transactMu and sends a zzmi request under code
     * 111.
     */
    @Override
    public final void transactMi(zzmi request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(111, parcel);
    }

    /**
     * Sends a zzma request under code 132, with the callback binder, or a null binder, written
     * after it.
     */
    @Override
    public final void transactMa(zzma request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(132, parcel);
    }

    /**
     * Sends a zznm request under code 133. The null-callback branch still writes a binder slot.
     */
    @Override
    public final void transactNm(zznm request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(133, parcel);
    }

    /**
     * Sends a zzna request under code 103. Nothing is returned, so results come back through the
     * callback.
     */
    @Override
    public final void transactNa(zzna request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(103, parcel);
    }

    /**
     * Writes a zzns request and its callback, then transacts with code 114.
     */
    @Override
    public final void transactNs(zzns request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(114, parcel);
    }

    /**
     * Uses code 131 for zzno requests, with the same layout as every other method here.
     */
    @Override
    public final void transactNo(zzno request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(131, parcel);
    }

    /**
     * Sends a zznq request under code 113, request before binder.
     */
    @Override
    public final void transactNq(zznq request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(113, parcel);
    }

    /**
     * Sends a zzmy request under code 116, followed by the callback binder, or by null when no
     * callback is given.
     */
    @Override
    public final void transactMy(zzmy request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(116, parcel);
    }

    /**
     * Sends a zzmm request under code 124 in the shared two-field layout.
     */
    @Override
    public final void transactMm(zzmm request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(124, parcel);
    }

    /**
     * Sends a zzly request under code 117. The IBinder cast on the callback applies here as in
     * every method.
     */
    @Override
    public final void transactLy(zzly request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(117, parcel);
    }

    /**
     * Pairs code 112 with a zzmk request. This code sits next to 111, used by transactMi, so a
     * slip between the two would route a request to the wrong service method without any error
     * here.
     */
    @Override
    public final void transactMk(zzmk request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(112, parcel);
    }

    /**
     * Sends a zzlm request under code 120.
     */
    @Override
    public final void transactLm(zzlm request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(120, parcel);
    }

    /**
     * Sends a zzmw request under code 127, followed by its callback binder.
     */
    @Override
    public final void transactMw(zzmw request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(127, parcel);
    }

    /**
     * Sends a zzng request under code 129.
     */
    @Override
    public final void transactNg(zzng request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(129, parcel);
    }

    /**
     * Sends a zznw request under code 135, the highest code in this class.
     */
    @Override
    public final void transactNw(zznw request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(135, parcel);
    }

    /**
     * Sends a zzne request under code 108, request first and binder second.
     */
    @Override
    public final void transactNe(zzne request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(108, parcel);
    }

    /**
     * Uses code 130 for zznk requests.
     */
    @Override
    public final void transactNk(zznk request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(130, parcel);
    }

    /**
     * Sends a zzmg request under code 109.
     */
    @Override
    public final void transactMg(zzmg request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(109, parcel);
    }

    /**
     * Sends a zznu request under code 104, with the callback binder written after it.
     */
    @Override
    public final void transactNu(zznu request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(104, parcel);
    }

    /**
     * Sends a zzni request under code 123. LinkRequestExecutor calls this method on the service it
     * gets from AuthClient.
     */
    @Override
    public final void transactNi(zzni request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(123, parcel);
    }

    /**
     * Sends a zzmc request under code 134.
     */
    @Override
    public final void transactMc(zzmc request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(134, parcel);
    }

    /**
     * Sends a zzlu request under code 121.
     */
    @Override
    public final void transactLu(zzlu request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(121, parcel);
    }

    /**
     * Pairs code 107 with a zzlw request.
     */
    @Override
    public final void transactLw(zzlw request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(107, parcel);
    }

    /**
     * Sends a zznc request under code 102.
     */
    @Override
    public final void transactNc(zznc request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(102, parcel);
    }

    /**
     * Sends a zzmo request under code 115, together with the callback binder.
     */
    @Override
    public final void transactMo(zzmo request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(115, parcel);
    }

    /**
     * Sends a zzme request under code 101, the lowest code in this class.
     */
    @Override
    public final void transactMe(zzme request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(101, parcel);
    }

    /**
     * Sends a zzls request under code 119.
     */
    @Override
    public final void transactLs(zzls request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(119, parcel);
    }

    /**
     * Sends a zzmq request under code 126.
     */
    @Override
    public final void transactMq(zzmq request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(126, parcel);
    }

    /**
     * Sends a zzlq request under code 106.
     */
    @Override
    public final void transactLq(zzlq request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(106, parcel);
    }

    /**
     * Pairs code 105 with a zzlo request.
     */
    @Override
    public final void transactLo(zzlo request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(105, parcel);
    }

    /**
     * Sends a zzms request under code 128. As with the rest, a failed call surfaces as a
     * RemoteException thrown to the caller.
     */
    @Override
    public final void transactMs(zzms request, ResultCallback callback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(128, parcel);
    }
}
