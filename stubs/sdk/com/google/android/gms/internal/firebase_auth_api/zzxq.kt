// Stand-in for Firebase Authentication's credential parcel for verifyAssertion (firebase-auth, not
// served here): sixteen fields in constructor order, [o] asking for a secure token. It parcels itself
// in the SafeParcel format (see com.facebook.internal.f0.i.g), field i under id i + 2.
package com.google.android.gms.internal.firebase_auth_api

import android.os.Parcel
import android.os.Parcelable
import com.facebook.internal.f0.i.g as SafeParcel

class zzxq(
    @JvmField var a: String?, @JvmField var b: String?, @JvmField var c: String?, @JvmField var d: String?,
    @JvmField var e: String?, @JvmField var f: String?, @JvmField var g: String?, @JvmField var h: String?,
    @JvmField var i: Boolean, @JvmField var j: Boolean, @JvmField var k: String?, @JvmField var l: String?,
    @JvmField var m: String?, @JvmField var n: String?, @JvmField var o: Boolean, @JvmField var p: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val objectStart = begin(dest, SafeParcel.OBJECT_HEADER)
        listOf(a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p).forEachIndexed { index, value ->
            when (value) {
                is Boolean -> { dest.writeInt((4 shl 16) or (index + 2)); dest.writeInt(if (value) 1 else 0) }
                is String -> { val start = begin(dest, index + 2); dest.writeString(value); end(dest, start) }
            }
        }
        end(dest, objectStart)
    }

    private fun begin(dest: Parcel, id: Int): Int {
        dest.writeInt(0xFFFF0000.toInt() or id)
        dest.writeInt(0)
        return dest.dataPosition()
    }

    private fun end(dest: Parcel, start: Int) {
        val end = dest.dataPosition()
        dest.setDataPosition(start - 4)
        dest.writeInt(end - start)
        dest.setDataPosition(end)
    }
}
