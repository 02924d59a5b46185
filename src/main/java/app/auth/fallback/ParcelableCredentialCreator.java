/*
 * Rebuilds a zzxq credential from a parcel by reading tagged fields until the read position
 * reaches end. Each header's field id picks one of sixteen locals, and ids 2 to 17 each map to
 * exactly one constructor argument. Fields that never appear keep their defaults, so a parcel with
 * only ids 2 and 3 yields a credential whose other strings are null and whose flags are false.
 */
package app.auth.fallback;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.internal.f0.i.g;
import com.google.android.gms.internal.firebase_auth_api.zzxq;

public final class ParcelableCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = g.A1(parcel);
        String verificationId = null;
        String code = null;
        String temporaryProof = null;
        String phoneNumber = null;
        String smsTemporaryProof = null;
        String mfaEnrollmentId = null;
        String mfaPendingCredential = null;
        String sessionInfo = null;
        String smsCodeState = null;
        String verificationCompleted = null;
        String verificationFailed = null;
        String androidDeviceInfo = null;
        String temporaryProofSecret = null;
        // The three flags default to false when their ids (10, 11 and 16) are absent from the
        // parcel.
        boolean quotaExceeded = false;
        boolean verified = false;
        boolean isInvalidCredential = false;
        // Each header carries the field id in its low 16 bits.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The header 0x000C0005, for example, becomes 5 after the char cast and fills
            // phoneNumber. If an id appears twice, the later value overwrites the earlier one.
            switch ((char) header) {
                case 2:
                    verificationId = g.a0(parcel, header);
                    break;
                case 3:
                    code = g.a0(parcel, header);
                    break;
                case 4:
                    temporaryProof = g.a0(parcel, header);
                    break;
                case 5:
                    phoneNumber = g.a0(parcel, header);
                    break;
                case 6:
                    smsTemporaryProof = g.a0(parcel, header);
                    break;
                case 7:
                    mfaEnrollmentId = g.a0(parcel, header);
                    break;
                case 8:
                    mfaPendingCredential = g.a0(parcel, header);
                    break;
                case 9:
                    sessionInfo = g.a0(parcel, header);
                    break;
                case 10:
                    quotaExceeded = g.X0(parcel, header);
                    break;
                case 11:
                    verified = g.X0(parcel, header);
                    break;
                case 12:
                    smsCodeState = g.a0(parcel, header);
                    break;
                case 13:
                    verificationCompleted = g.a0(parcel, header);
                    break;
                case 14:
                    verificationFailed = g.a0(parcel, header);
                    break;
                case 15:
                    androidDeviceInfo = g.a0(parcel, header);
                    break;
                case 16:
                    isInvalidCredential = g.X0(parcel, header);
                    break;
                case 17:
                    temporaryProofSecret = g.a0(parcel, header);
                    break;
                // Any id outside 2 to 17 lands here, so a parcel with extra fields still reaches
                // the constructor.
                default:
                    g.w1(parcel, header);
                    break;
            }
        }
        g.m0(parcel, end);
        // The argument order follows the field ids from 2 to 17 exactly. A new field therefore
        // needs both a new case and an argument at the matching position.
        return new zzxq(verificationId, code, temporaryProof, phoneNumber, smsTemporaryProof, mfaEnrollmentId,
                mfaPendingCredential, sessionInfo, quotaExceeded, verified, smsCodeState, verificationCompleted,
                verificationFailed, androidDeviceInfo, isInvalidCredential, temporaryProofSecret);
    }

    /**
     * Returns a zzxq array whose elements all start as null.
     */
    @Override
    public final Object[] newArray(int size) {
        return new zzxq[size];
    }
}
