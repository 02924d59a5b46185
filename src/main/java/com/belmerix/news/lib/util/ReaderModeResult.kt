/*
 * Holds one reader-mode article (location, title, body content, and optional image URL, source and
 * author) and can be flattened into a Parcel and rebuilt from it. writeToParcel and
 * createFromParcel must keep the same field order. The first three fields are read back with !!,
 * so a parcel with null in any of them throws.
 */
package com.belmerix.news.lib.util

import android.os.Parcel
import android.os.Parcelable

data class ReaderModeResult(
    val location: String,
    val title: String,
    val content: String,
    val imageUrl: String?,
    val source: String?,
    val author: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(location)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(imageUrl)
        dest.writeString(source)
        dest.writeString(author)
    }

    class ReaderModeResultCreator : Parcelable.Creator<ReaderModeResult> {
        override fun createFromParcel(source: Parcel) =
            ReaderModeResult(source.readString()!!, source.readString()!!, source.readString()!!, source.readString(), source.readString(), source.readString())

        /**
         * Array slots start as null. Parcelable code fills them through createFromParcel.
         */
        override fun newArray(size: Int) = arrayOfNulls<ReaderModeResult>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReaderModeResult> = ReaderModeResultCreator()
    }
}
