/*
 * View helpers: Glide bound to a view, analytics events with parameters, and HTML whose links call
 * back into the caller.
 */
package com.belmerix.common.extensions

import android.content.Context
import android.text.Spannable
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.belmerix.analytics.core.Analytics
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

fun glideWith(view: View): RequestManager = Glide.with(view)

fun sendEvent(context: Context, name: String, params: Map<String, String>) = Analytics.getInstance(context).logEvent(name, params, null)

/** Shows HTML in the view, its links going to [onLinkClick]. */
fun setHtmlText(textView: TextView, html: String, onLinkClick: (String) -> Unit) {
    // The cast relies on fromHtml returning a mutable Spannable, which lets spans be replaced in
    // place below.
    val text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT) as Spannable
    for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
        // Bounds are read before removal, since a removed span no longer reports a start or end.
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        text.removeSpan(span)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onLinkClick(span.url)
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Clicks reach these spans only if the view has a movement method, which is left to the
    // caller.
    textView.text = text
}
