/*
 * Stores one news source as a Room row keyed by its name, along with its URL and two user flags,
 * blocked and favorite. The flags are var so they can be toggled on a loaded instance before it is
 * saved again. The parcel form writes two strings and two int flags, and the creator reads them
 * back in the same order.
 */
package com.belmerix.news.lib.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The name is the primary key, so two sources with the same name are one row.
 */
@Entity(tableName = "news_source")
data class NewsSource(@PrimaryKey val name: String,
                      val url: String,
                      var blocked: Boolean,
                      var favorite: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0 ints and read back with != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeInt(if (blocked) 1 else 0)
        parcel.writeInt(if (favorite) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsSource> = object : Parcelable.Creator<NewsSource> {
            override fun createFromParcel(source: Parcel): NewsSource {
                // The !! calls hold because writeToParcel only writes the non-null name and url. A
                // parcel from another writer with a null in these positions would throw here.
                return NewsSource(source.readString()!!,
                        source.readString()!!,
                        source.readInt() != 0,
                        source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<NewsSource?> {
                return arrayOfNulls(size)
            }
        }
    }
}
