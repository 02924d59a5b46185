/*
 * Represents a feed the user added, of type TYPE_USER, that can be passed as a Parcel. It carries
 * only id, name, url and icon. On read, widget becomes null, fetchDate becomes the current time
 * and type becomes TYPE_USER.
 */
package com.belmerix.news.lib.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * id defaults to 0, so a new feed can be built before it has a stored key.
 */
class UserRssFeed(override var id: Long = 0, override var name: String?, override var url: String?,
                  override var icon: String?) : RssFeed(id, name, url, icon, null, Date(), TYPE_USER) {

  /**
   * Writes four fields, in the order the creator reads them.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(id)
    parcel.writeString(name)
    parcel.writeString(url)
    parcel.writeString(icon)
  }

  private class UserRssFeedCreator : Parcelable.Creator<UserRssFeed> {
    override fun createFromParcel(source: Parcel): UserRssFeed {
      return UserRssFeed(source.readLong(), source.readString(), source.readString(), source.readString())
    }

    override fun newArray(size: Int): Array<UserRssFeed?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UserRssFeed> = UserRssFeedCreator()
  }
}
