// Stand-in for a minified helper class of Play services that the tree's SDK pieces call under this
// name (Play services are not served here): argument checks, the reading side of the SafeParcel
// format (a parcel of fields, each headed by an int with its id in the low 16 bits and its size in the
// high 16 bits, or 0xFFFF there and the size in the next int), and the Cast category of a receiver app.
package com.facebook.internal.f0.i;

import android.os.Parcel;
import android.text.TextUtils;

import java.util.Collection;

public final class g {
    /** The id of a SafeParcel object header. */
    public static final int OBJECT_HEADER = 20293;

    private g() {
    }

    public static <T> T D(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    public static <T> T z(T value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
    }

    public static String w(String value) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >>> 16) : parcel.readInt();
    }

    /** Reads an object header and returns the position where the object ends. */
    public static int A1(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        // Failed checks throw IllegalArgumentException in this stub, where Play services'
        // SafeParcelReader throws its own ParseException.
        if ((char) header != OBJECT_HEADER) throw new IllegalArgumentException("Expected object header, got " + Integer.toHexString(header));
        int end = start + size;
        if (end < start || end > parcel.dataSize()) throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + end);
        return end;
    }

    public static String a0(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static boolean X0(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size != 4) throw new IllegalArgumentException("Expected size 4 got " + size);
        return parcel.readInt() != 0;
    }

    public static void w1(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void m0(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) throw new IllegalArgumentException("Overread allowed size end=" + end);
    }

    /** The media route category of a receiver app: the category, the app id, then its namespaces if any. */
    public static String U1(String category, String applicationId, Collection<String> namespaces, boolean allowIpv6, boolean remoteControlNotification) {
        // Both flags are ignored here and the id is used as given, while the Cast SDK upper-cases
        // and checks the id and appends a marker for each flag.
        StringBuilder route = new StringBuilder(category).append('/').append(applicationId);
        if (namespaces != null && !namespaces.isEmpty()) {
            route.append('/').append(TextUtils.join(",", namespaces));
        }
        return route.toString();
    }
}
