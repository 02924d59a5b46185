/*
 * Holds one podcast's metadata, decoded from JSON with kotlinx.serialization and also passed
 * between Android components as a Parcelable. writeToParcel and PodcastCreator.createFromParcel
 * must handle fields in the same order, including the int flag written ahead of collectionId. The
 * companion extensions check that an entry has a usable feed and id before converting it to a
 * NewsPodcast.
 */
package com.garvolor.casts.mediaplayer.network

import android.os.Parcel
import android.os.Parcelable
import app.resources.core.data.model.NewsPodcast
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Podcast(
    val artistName: String?,
    val artworkUrl100: String?,
    val artworkUrl60: String?,
    val collectionId: Int?,
    val collectionName: String?,
    val collectionViewUrl: String?,
    val country: String,
    val feedUrl: String?,
    val kind: String?,
    val primaryGenreName: String?,
    val releaseDate: String?,
    val trackName: String?,
    val trackViewUrl: String?,
    val wrapperType: String?,
    val timestamp: String?,
    @Transient
    var parentMediaId: String? = "/",
    @Transient
    val storeTimestamp: String? = ""
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(artistName)
        parcel.writeString(artworkUrl100)
        parcel.writeString(artworkUrl60)
        // A presence flag, followed by the value only when collectionId is set
        if (collectionId != null) {
            parcel.writeInt(1)
            parcel.writeInt(collectionId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(collectionName)
        parcel.writeString(collectionViewUrl)
        parcel.writeString(country)
        parcel.writeString(feedUrl)
        parcel.writeString(kind)
        parcel.writeString(primaryGenreName)
        parcel.writeString(releaseDate)
        parcel.writeString(trackName)
        parcel.writeString(trackViewUrl)
        parcel.writeString(wrapperType)
        parcel.writeString(timestamp)
        // parentMediaId and storeTimestamp are written last, so createFromParcel reads them as its
        // final two strings.
        parcel.writeString(parentMediaId)
        parcel.writeString(storeTimestamp)
    }

    companion object {
        fun Podcast.isValid(): Boolean {
            // An empty feedUrl fails as well as a null one, and a null collectionId as well as 0,
            // since the id is the podcast's key.
            return !feedUrl.isNullOrEmpty() && collectionId != null && collectionId != 0
        }
        /**
         * Returns null unless isValid passes and trackName is set; collectionId becomes the string
         * id, so 42 gives "42", and artworkUrl100 fills both artwork arguments.
         */
        fun Podcast.toNewsPodcast(): NewsPodcast? {
            return if(isValid() && trackName != null && feedUrl != null){
                NewsPodcast(
                    collectionId.toString(),
                    trackName,
                    artistName,
                    feedUrl,
                    artworkUrl100,
                    artworkUrl100,
                    releaseDate,
                    "0"
                )
            } else {
                null
            }
        }
        @JvmField
        val CREATOR: Parcelable.Creator<Podcast> = PodcastCreator()
    }
}

class PodcastCreator: Parcelable.Creator<Podcast> {
    override fun createFromParcel(parcel: Parcel): Podcast {
        // Reads values in exactly the order writeToParcel wrote them; the collectionId value is
        // read only when its preceding flag is nonzero.
        return Podcast(parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<Podcast?> {
        return Array(size) { null }
    }

}
