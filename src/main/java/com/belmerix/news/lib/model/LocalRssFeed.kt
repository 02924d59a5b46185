/*
 * Represents a search-based local news feed of type TYPE_LOCAL that can be passed as a Parcel.
 * Context supplies the title from resources and a search URL built with an empty query. Only id,
 * name, url and icon cross the parcel. On read, the constructor sets fetchDate to the current time
 * and type to TYPE_LOCAL, so neither depends on the sender.
 */
package com.belmerix.news.lib.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.resources2.ResourceIds
import app.news.article.SearchUrls
import java.util.Date

class LocalRssFeed(override var id: Long, override var name: String?, override var url: String?,
  override var icon: String?) : RssFeed(id, name, url, icon, null,
  Date(), TYPE_LOCAL) {

  /**
   * Builds a feed that has not yet been stored: id 0, a localized title, the search URL for an
   * empty query and icon "local".
   */
  constructor(context: Context) : this(0, context.getString(ResourceIds.feed_title_local),
    SearchUrls.buildSearchUrl(context, ""), "local")

  /**
   * Skips widget, fetchDate and type. The creator restores type as TYPE_LOCAL, sets widget to null
   * and sets fetchDate to the time of reading.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(id)
    parcel.writeString(name)
    parcel.writeString(url)
    parcel.writeString(icon)
  }

  private class LocalRssFeedCreator : Parcelable.Creator<LocalRssFeed> {
    override fun createFromParcel(source: Parcel): LocalRssFeed {
      return LocalRssFeed(source.readLong(), source.readString(), source.readString(), source.readString())
    }

    override fun newArray(size: Int): Array<LocalRssFeed?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LocalRssFeed> = LocalRssFeedCreator()
  }
}
