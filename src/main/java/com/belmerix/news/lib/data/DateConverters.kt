/*
 * Room converters between Date and epoch milliseconds; null maps to null either way, and Date(0)
 * maps to 0.
 */
package com.belmerix.news.lib.data

import androidx.room.TypeConverter
import java.util.Date

/** Dates are stored as epoch milliseconds. */
class DateConverters {
    @TypeConverter
    fun toDate(time: Long?): Date? = time?.let { Date(it) }

    @TypeConverter
    fun toTime(date: Date?): Long? = date?.time
}
