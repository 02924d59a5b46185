/*
 * Holds one parsed feed episode as an immutable value that can be passed between Android
 * components as a Parcelable and encoded with kotlinx.serialization. writeToParcel and
 * CREATOR.createFromParcel must agree on field order, and equals, hashCode and toString all cover
 * the twelve constructor fields.
 */
package com.garvolor.casts.mediaplayer.network.rss.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Class holding all the information about a single podcast episode parsed from the feed.
 */
@Serializable
class PodcastEpisode(
    val guid: String,
    val podcastId: String,
    val title: String?,
    val description: String?,
    val episodeNumber: Long,
    val link: String?,
    val author: String?,
    val pubDate: String?,
    val url: String,
    val duration: Long?,
    val type: String?,
    val albumArtUri: String?,
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * The field order here is the wire format that CREATOR reads back, so adding, removing or
     * reordering a field needs the same change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(guid)
        dest.writeString(podcastId)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeLong(episodeNumber)
        dest.writeString(link)
        dest.writeString(author)
        dest.writeString(pubDate)
        dest.writeString(url)
        // A nullable Long has no direct Parcel form, so a 1/0 flag Int comes first; for example, a
        // duration of 300 writes 1 then 300, and null writes only 0.
        if (duration != null) {
            dest.writeInt(1)
            dest.writeLong(duration)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(type)
        dest.writeString(albumArtUri)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PodcastEpisode) return false

        if (guid != other.guid) return false
        if (podcastId != other.podcastId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (episodeNumber != other.episodeNumber) return false
        if (link != other.link) return false
        if (author != other.author) return false
        if (pubDate != other.pubDate) return false
        if (url != other.url) return false
        if (duration != other.duration) return false
        if (type != other.type) return false
        if (albumArtUri != other.albumArtUri) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold over the same fields that equals compares, with null
     * adding 0, so equal episodes hash equally.
     */
    override fun hashCode(): Int {
        var result = guid.hashCode()
        result = 31 * result + podcastId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + episodeNumber.hashCode()
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + (pubDate?.hashCode() ?: 0)
        result = 31 * result + url.hashCode()
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (albumArtUri?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PodcastEpisode(guid=$guid, podcastId=$podcastId, title=$title, description=$description, episodeNumber=$episodeNumber, link=$link, author=$author, pubDate=$pubDate, url=$url, duration=$duration, type=$type, albumArtUri=$albumArtUri)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PodcastEpisode> = object : Parcelable.Creator<PodcastEpisode> {
            // The !! reads mirror the non-null guid, podcastId and url; a parcel holding null in
            // those positions throws NullPointerException.
            override fun createFromParcel(parcel: Parcel) = PodcastEpisode(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString()
            )

            // Used by the framework to size arrays of parcelled episodes; every entry starts as
            // null.
            override fun newArray(size: Int): Array<PodcastEpisode?> = arrayOfNulls(size)
        }
    }
}
