/*
 * Serves as the base feed record, stored by Room in table feed. Subclasses override id, name, url
 * and icon and tag themselves with one of the TYPE_ constants. Equality and hashing use id, name,
 * url, icon, widget and type, but leave out fetchDate, so a refetch does not change identity. The
 * javaClass check means a base RssFeed never equals a subclass instance with the same fields. abbr
 * derives up to two uppercase letters from the name, and TitleComparator sorts feeds by name.
 */
package com.belmerix.news.lib.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.regex.Pattern

/**
 * The unique index on name rejects a second feed row with the same name.
 */
@Keep
@Entity(tableName = "feed", indices = [Index(value = ["name"], unique = true)])
open class RssFeed(id: Long = 0, name: String? = null, url: String? = null, icon: String? = null,
                   widget: String? = null, fetchDate: Date? = null, type: Int) : Parcelable {

  @PrimaryKey(autoGenerate = true)
  open var id: Long = id
  open var name: String? = name
  open var url: String? = url
  open var icon: String? = icon
  open var widget: String? = widget
  @ColumnInfo(name = "fetch_date")
  var fetchDate: Date? = fetchDate
  var type: Int = type

  /**
   * Room skips this constructor. It creates an unsaved feed with id 0 and the current time as
   * fetchDate.
   */
  @Ignore constructor(name: String?, url: String?, icon: String?, widget: String?, type: Int) : this(0, name, url, icon, widget, Date(), type)

  override fun equals(obj: Any?): Boolean {
    if (this === obj) {
      return true
    }
    if (obj == null || javaClass != obj.javaClass) {
      return false
    }
    val feed = obj as RssFeed
    return id == feed.id && name == feed.name && url == feed.url && icon == feed.icon && widget == feed.widget && type == feed.type
  }

  /**
   * Takes the first letter of each word, keeps at most two and uppercases them. For example, "The
   * New York Times" gives "TNYT", then "TN". A name with no ASCII letters, such as "123", falls
   * back to the name itself, giving "12". An empty or null name gives "".
   */
  val abbr: String
    get() {
      if (TextUtils.isEmpty(name)) return ""
      val initials = StringBuilder()
      val m = ABBR.matcher(name!!)
      while (m.find()) {
        initials.append(m.group())
      }
      var abbr = if (initials.length > 0) initials.toString() else name!!
      if (abbr.length > 2) abbr = abbr.substring(0, 2)
      return abbr.uppercase(Locale.getDefault())
    }

  override fun hashCode(): Int {
    // Uses the same fields as equals, so equal feeds hash equally.
    return Objects.hash(id, name, url, icon, widget, type)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Writes seven values. The creator reads them in the same order, and a null fetchDate
   * round-trips as null.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(id)
    parcel.writeString(name)
    parcel.writeString(url)
    parcel.writeString(icon)
    parcel.writeString(widget)
    parcel.writeSerializable(fetchDate)
    parcel.writeInt(type)
  }

  // Orders feeds by name, ignoring a leading "The"; feeds without a name come first.
  class TitleComparator : Comparator<RssFeed> {
    override fun compare(o1: RssFeed, o2: RssFeed): Int {
      val a = o1.name
      val b = o2.name
      // The comparator strips a leading "The " before comparing, with any case and only when
      // followed by a space. For example, "The Guardian" vs "BBC" compares "Guardian" to "BBC", so
      // BBC sorts first, while "Theater" is left unchanged.
      return if (a == null && b == null) 0 else if (a == null) -1 else if (b == null) 1 else a.replace("^(?i)The ".toRegex(), "").compareTo(b.replace("^(?i)The ".toRegex(), ""), ignoreCase = true)
    }
  }

  private class RssFeedCreator : Parcelable.Creator<RssFeed> {
    /**
     * Always builds a plain RssFeed, reading fields in the order writeToParcel wrote them.
     */
    override fun createFromParcel(source: Parcel): RssFeed {
      return RssFeed(source.readLong(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readSerializable() as Date?,
          source.readInt()
      )
    }

    override fun newArray(size: Int): Array<RssFeed?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    const val NONE: Long = -1
    /**
     * These values are stored in the type column, and each subclass passes its own value to the
     * base constructor.
     */
    const val TYPE_DEFAULT = 0
    const val TYPE_LOCAL = 1
    const val TYPE_USER = 2
    const val TYPE_TRENDING = 3
    /**
     * Matches one ASCII letter that starts a word, that is, a letter after a word boundary.
     */
    private val ABBR = Pattern.compile("\\b[a-zA-Z]")

    @JvmField
    val CREATOR: Parcelable.Creator<RssFeed> = RssFeedCreator()
  }
}
