/*
 * Holds one media entry for list display and carries it between Android components through a
 * Parcel. The two DiffUtil callbacks let RecyclerView adapters tell whether a single item, or a
 * whole row of items, changed identity or content. writeToParcel and CREATOR must read and write
 * fields in exactly the same order and types, because a Parcel holds no field names. Nullable
 * Booleans and the nullable Int are stored as a presence int followed by the value only when
 * present.
 */
package com.garvolor.casts.lib

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

data class MediaItemData(
    val mediaId: String,
    val title: String,
    var subtitle: String?,
    val albumArtUri: Uri?,
    val duration: Long,
    val pubDate: String?,
    val browsable: Boolean,
    var playbackRes: Int,
    var followed: Boolean? = false,
    var notification: Boolean? = false,
    var bgColor: Int? = null,
    val mediaUri: Uri? = null,
    var description: String? = null,
    var isCollapsed: Boolean? = true,
    val iconUri: Uri? = null,
    var hasBadge: Boolean = false,
) : Parcelable {

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it, and writeToParcel
     * does not write it, so it is null after a parcel round trip.
     */
    var extras: Bundle? = null

    companion object {

        val ITEM_CALLBACK = object : DiffUtil.ItemCallback<MediaItemData>() {
            // Only these fields count as content, so a change to title, subtitle, art, duration or
            // hasBadge alone does not rebind the item.
            override fun areContentsTheSame(oldItem: MediaItemData, newItem: MediaItemData) =
                oldItem.mediaId == newItem.mediaId && oldItem.playbackRes == newItem.playbackRes
                        && oldItem.bgColor == newItem.bgColor && oldItem.followed == newItem.followed
                        && oldItem.description == newItem.description
                        && oldItem.isCollapsed == newItem.isCollapsed
                        && oldItem.notification == newItem.notification
                        && oldItem.pubDate == newItem.pubDate

            override fun areItemsTheSame(oldItem: MediaItemData, newItem: MediaItemData) =
                oldItem.mediaId == newItem.mediaId
        }

        val LIST_CALLBACK = object : DiffUtil.ItemCallback<List<MediaItemData>>() {

            override fun areContentsTheSame(
                oldItem: List<MediaItemData>,
                newItem: List<MediaItemData>,
            ): Boolean {
                // Only indices present in both lists are compared, so old [a] and new [a, b] with
                // equal a give true.
                newItem.forEachIndexed { index, newEntry ->
                    oldItem.getOrNull(index)?.let { oldEntry ->
                        if (!ITEM_CALLBACK.areContentsTheSame(oldEntry, newEntry)) {
                            return false
                        }
                    }
                }
                return true
            }

            override fun areItemsTheSame(
                oldItem: List<MediaItemData>,
                newItem: List<MediaItemData>,
            ): Boolean {
                // Checking size first means getOrNull below always finds an entry, so each
                // position's mediaId is compared.
                if (oldItem.size != newItem.size) return false
                newItem.forEachIndexed { index, newEntry ->
                    oldItem.getOrNull(index)?.let { oldEntry ->
                        if (oldEntry.mediaId != newEntry.mediaId) return false
                    }
                }
                return true
            }
        }

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<MediaItemData> = object : Parcelable.Creator<MediaItemData> {
            // Arguments follow the constructor order and must match writeToParcel's write order;
            // mediaId and title are asserted non-null since they are written from non-null
            // properties.
            override fun createFromParcel(parcel: Parcel) = MediaItemData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable(MediaItemData::class.java.classLoader),
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readParcelable(MediaItemData::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readParcelable(MediaItemData::class.java.classLoader),
                parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<MediaItemData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(mediaId)
            writeString(title)
            writeString(subtitle)
            writeParcelable(albumArtUri, flags)
            writeLong(duration)
            writeString(pubDate)
            writeInt(if (browsable) 1 else 0)
            writeInt(playbackRes)
            // For example, followed = true writes 1 then 1, false writes 1 then 0, and null writes
            // a single 0, which the reader maps back to null.
            if (followed != null) {
                writeInt(1)
                writeInt(if (followed!!) 1 else 0)
            } else {
                writeInt(0)
            }
            if (notification != null) {
                writeInt(1)
                writeInt(if (notification!!) 1 else 0)
            } else {
                writeInt(0)
            }
            if (bgColor != null) {
                writeInt(1)
                writeInt(bgColor!!)
            } else {
                writeInt(0)
            }
            writeParcelable(mediaUri, flags)
            writeString(description)
            if (isCollapsed != null) {
                writeInt(1)
                writeInt(if (isCollapsed!!) 1 else 0)
            } else {
                writeInt(0)
            }
            writeParcelable(iconUri, flags)
            // Written last, matching the final read in createFromParcel.
            writeInt(if (hasBadge) 1 else 0)
        }
    }
}
