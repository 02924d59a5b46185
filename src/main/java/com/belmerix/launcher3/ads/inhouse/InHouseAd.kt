/*
 * Holds one ad's size, asset URL, click URL and optional impression URL, filled by Gson through
 * the serialized field names and passed between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the four strings in the same order, or fields come back
 * swapped.
 */
package com.belmerix.launcher3.ads.inhouse

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class InHouseAd(
    @field:SerializedName("adSize")
    var adSize: String,
    @field:SerializedName("assetUrl")
    var assetUrl: String,
    @field:SerializedName("clickUrl")
    var clickUrl: String,
    @field:SerializedName("impressionUrl")
    var impressionUrl: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adSize)
        parcel.writeString(assetUrl)
        parcel.writeString(clickUrl)
        parcel.writeString(impressionUrl)
    }

    companion object CREATOR : Parcelable.Creator<InHouseAd> {

        /**
         * The first three reads are asserted non-null, so a parcel holding null in any of those
         * slots throws here; only impressionUrl may come back null.
         */
        override fun createFromParcel(parcel: Parcel): InHouseAd {
            return InHouseAd(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InHouseAd?> {
            return arrayOfNulls(size)
        }
    }
}
