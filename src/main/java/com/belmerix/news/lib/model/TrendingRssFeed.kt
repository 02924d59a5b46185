/*
 * Represents a trending-topics feed of type TYPE_TRENDING that can be passed as a Parcel. Unlike
 * the local and user feeds, it keeps widget across the parcel: it writes id, name, url, icon and
 * widget. On read, the constructor sets fetchDate to the current time and type to TYPE_TRENDING.
 */
package com.belmerix.news.lib.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class TrendingRssFeed(override var id: Long, override var name: String?, override var url: String?,
                      override var icon: String?, override var widget: String?)
  : RssFeed(id, name, url, icon, widget, Date(), TYPE_TRENDING) {

  /**
   * fetchDate and type are not written. The creator rebuilds them as the read time and
   * TYPE_TRENDING.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(id)
    parcel.writeString(name)
    parcel.writeString(url)
    parcel.writeString(icon)
    parcel.writeString(widget)
  }

  private class TrendingRssFeedCreator : Parcelable.Creator<TrendingRssFeed> {
    override fun createFromParcel(source: Parcel): TrendingRssFeed {
      return TrendingRssFeed(source.readLong(), source.readString(), source.readString(), source.readString(), source.readString())
    }

    override fun newArray(size: Int): Array<TrendingRssFeed?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TrendingRssFeed> = TrendingRssFeedCreator()
  }
}
