/*
 * Defines one stored feed item as a Room row in table feed_entry and lets it cross process or
 * component boundaries as a Parcel. New entries are usually assembled with FeedEntryBuilder, which
 * fixes the owning feedId and leaves id at 0 so Room's autogenerate assigns the key on insert.
 * writeToParcel and CREATOR form a matched pair that must keep one field order: two longs, eight
 * strings, two serialized dates and four int flags. Any field added to the constructor must be
 * added to both, in the same position.
 */
package com.belmerix.news.lib.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The unique index allows one row per (feedId, link) pair, so the same article link may exist
 * under different feeds. SQLite treats NULLs as distinct in a unique index, so entries with a null
 * link never collide.
 */
@Entity(tableName = "feed_entry", indices = [Index(value = ["feedId", "link"], unique = true)])
data class FeedEntry(@PrimaryKey(autoGenerate = true) var id: Long = 0,
                     var feedId: Long = 0,
                     var link: String? = null,
                     @ColumnInfo(name = "image_link") var imageLink: String? = null,
                     var author: String? = null,
                     var source: String? = null,
                     @ColumnInfo(name = "source_url") var sourceUrl: String? = null,
                     var title: String? = null,
                     @ColumnInfo(name = "description_raw") var descriptionRaw: String? = null,
                     @ColumnInfo(name = "description_clean") var descriptionClean: String? = null,
                     @ColumnInfo(name = "fetch_date") var fetchDate: Date? = null,
                     @ColumnInfo(name = "publish_date") var publishDate: Date? = null,
                     @ColumnInfo(name = "read") var isRead: Boolean = false,
                     @ColumnInfo(name = "seen") var isSeen: Boolean = false,
                     @ColumnInfo(name = "clicked") var isClicked: Boolean = false,
                     @ColumnInfo(name = "favorite") var isFavorite: Boolean = false) : Parcelable {

    /**
     * Collects optional fields for a new entry of one feed. isSeen and isClicked have no setters
     * because build always starts them false, and id is never set here.
     */
    class FeedEntryBuilder(private val feedId: Long) {
        private var link: String? = null
        private var imageLink: String? = null
        private var author: String? = null
        private var source: String? = null
        private var sourceUrl: String? = null
        private var title: String? = null
        private var descriptionRaw: String? = null
        private var descriptionClean: String? = null
        private var fetchDate: Date? = null
        private var publishDate: Date? = null
        private var isRead: Boolean = false
        private var isFavorite: Boolean = false

        /**
         * Passes the collected fields by name, so their order does not matter here, unlike the
         * positional parcel constructor below.
         */
        fun build(): FeedEntry {
            return FeedEntry(
                    feedId = feedId,
                    link = link,
                    imageLink = imageLink,
                    author = author,
                    source = source,
                    sourceUrl = sourceUrl,
                    title = title,
                    descriptionRaw = descriptionRaw,
                    descriptionClean = descriptionClean,
                    fetchDate = fetchDate,
                    publishDate = publishDate,
                    isRead = isRead,
                    isSeen = false,
                    isClicked = false,
                    isFavorite = isFavorite)
        }

        /**
         * Each with-method stores its argument and returns the same builder for chaining. Passing
         * null clears a value set earlier, and calling a setter twice keeps the last value.
         */
        fun withAuthor(author: String?): FeedEntryBuilder {
            this.author = author
            return this
        }

        fun withImageLink(imageLink: String?): FeedEntryBuilder {
            this.imageLink = imageLink
            return this
        }

        fun withLink(link: String?): FeedEntryBuilder {
            this.link = link
            return this
        }

        fun withSource(source: String?): FeedEntryBuilder {
            this.source = source
            return this
        }

        fun withSourceUrl(sourceUrl: String?): FeedEntryBuilder {
            this.sourceUrl = sourceUrl
            return this
        }

        fun withTitle(title: String?): FeedEntryBuilder {
            this.title = title
            return this
        }

        fun withDescriptionRaw(descriptionRaw: String?): FeedEntryBuilder {
            this.descriptionRaw = descriptionRaw
            return this
        }

        fun withDescriptionClean(descriptionClean: String?): FeedEntryBuilder {
            this.descriptionClean = descriptionClean
            return this
        }

        fun withFetchDate(fetchDate: Date?): FeedEntryBuilder {
            this.fetchDate = fetchDate
            return this
        }

        fun withPublishDate(publishDate: Date?): FeedEntryBuilder {
            this.publishDate = publishDate
            return this
        }

        fun withIsRead(isRead: Boolean): FeedEntryBuilder {
            this.isRead = isRead
            return this
        }

        fun withIsFavorite(isFavorite: Boolean): FeedEntryBuilder {
            this.isFavorite = isFavorite
            return this
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0 ints because createFromParcel rebuilds them with != 0.
     * Changing the order or count here breaks the reads below.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(feedId)
        parcel.writeString(link)
        parcel.writeString(imageLink)
        parcel.writeString(author)
        parcel.writeString(source)
        parcel.writeString(sourceUrl)
        parcel.writeString(title)
        parcel.writeString(descriptionRaw)
        parcel.writeString(descriptionClean)
        // Dates go through Java serialization, and a null date is written and read back as null.
        parcel.writeSerializable(fetchDate)
        parcel.writeSerializable(publishDate)
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeInt(if (isSeen) 1 else 0)
        parcel.writeInt(if (isClicked) 1 else 0)
        parcel.writeInt(if (isFavorite) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedEntry> = object : Parcelable.Creator<FeedEntry> {
            override fun createFromParcel(source: Parcel): FeedEntry {
                // The arguments are positional and must follow the exact write order of
                // writeToParcel. For example, swapping fetchDate and publishDate in either place
                // would silently exchange the two dates.
                return FeedEntry(source.readLong(),
                        source.readLong(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readSerializable() as Date?,
                        source.readSerializable() as Date?,
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt() != 0)
            }

            // Fills the array with nulls so the framework can populate it.
            override fun newArray(size: Int): Array<FeedEntry?> {
                return arrayOfNulls(size)
            }
        }
    }
}
