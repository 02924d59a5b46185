// Part of the Cloud Firestore stand-in (see firestore/FirebaseFirestore.kt): a point in time as
// Firestore stores it.
package com.google.firebase

import java.util.Date

/**
 * Unlike the real class, checks no ranges.
 */
class Timestamp(val seconds: Long, val nanoseconds: Int) {
    constructor(date: Date) : this(Math.floorDiv(date.time, 1000L), (Math.floorMod(date.time, 1000L) * 1_000_000).toInt())

    fun toDate() = Date(seconds * 1000 + nanoseconds / 1_000_000)
}
