/*
 * Turns a Date into relative text through DateUtils, at a resolution of whole minutes.
 */
package com.belmerix.news.lib.view

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Date

/** Shows how long ago a date was, as "5 minutes ago". */
class TimeAgoTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun setDate(date: Date?) {
        // A null date clears the text; a date 90 seconds old shows as one minute ago, because the
        // smallest unit is a minute.
        text = date?.let { DateUtils.getRelativeTimeSpanString(it.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS) }
    }
}
