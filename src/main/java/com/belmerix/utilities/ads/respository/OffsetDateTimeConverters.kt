/*
 * Room converters that store an OffsetDateTime as its toString text and read it back with parse.
 */
package com.belmerix.utilities.ads.respository

import androidx.room.TypeConverter
import java.time.OffsetDateTime

/** Times are stored as ISO-8601 text. */
class OffsetDateTimeConverters {
    @TypeConverter
    fun toTime(text: String?): OffsetDateTime? = text?.let { OffsetDateTime.parse(it) }

    @TypeConverter
    fun toText(time: OffsetDateTime?): String? = time?.toString()
}
