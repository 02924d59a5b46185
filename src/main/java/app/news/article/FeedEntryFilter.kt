/*
 * Screens feed entries and builds source keys. isEntryAllowed pulls the entry and source fields
 * from a Rome SyndEntry and passes them to isAllowed, which checks them against a set of hidden
 * hosts. The helpers fall back to null or to their input rather than throwing.
 */
package app.news.article

import android.net.Uri
import android.text.TextUtils
import android.webkit.URLUtil
import com.rometools.rome.feed.synd.SyndEntry
import androidx.core.text.HtmlCompat
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

object FeedEntryFilter {

	fun buildKey(name: String?, url: String?): String? {
		return try {
			if (TextUtils.isEmpty(name)) {
				null
			} else {
				val newUrl = try {
					// Clearing the query and the path keeps only scheme and authority, so every
					// article from one site gives the same key; if parsing throws, the raw url is
					// used.
					Uri.parse(url).buildUpon().clearQuery().encodedPath(null).toString()
				} catch (e: Exception) { url }
				KeyCodec.instance.encode(KeyCodec.instance.join(name, newUrl))
			}
		} catch (e: Exception) {
			null
		}
	}

	fun isEntryAllowed(syndEntry: SyndEntry, hiddenSources: Set<String>?): Boolean {
		return isAllowed(syndEntry.title, syndEntry.link, syndEntry.source?.title, syndEntry.source?.link, hiddenSources)
	}

	fun isAllowed(title: String?, link: String?, sourceTitle: String?, sourceLink: String?, hiddenSources: Set<String>?): Boolean {
		if (title.isNullOrEmpty() || link.isNullOrEmpty() || !URLUtil.isValidUrl(link)) {
			return false
		}

		if (hiddenSources != null) {
			// Hidden sources are matched by host; if there is no host or parsing throws, the whole
			// link string is compared instead.
			val url = try { Uri.parse(link).host ?: throw IllegalArgumentException("could not find host") } catch (e: Exception) { link }
			if (hiddenSources.contains(url)) {
				return false
			}
		}

		// An entry without a valid source title and link is always rejected, even when
		// hiddenSources is null.
		if (sourceTitle.isNullOrEmpty() || sourceLink.isNullOrEmpty() || !URLUtil.isValidUrl(sourceLink)) {
			return false
		}

		if (hiddenSources != null) {
			val url = try { Uri.parse(sourceLink).host ?: throw IllegalArgumentException("could not find host") } catch (e: Exception) { sourceLink }
			if (hiddenSources.contains(url)) {
				return false
			}
		}

		return true
	}

	fun extractImageUri(link: String?): String? {
		return try {
			// HTML entities are decoded first, so "a?x=1&amp;image_uri=b" yields "b"; an empty or
			// absent image_uri returns link, and a null link throws and returns null.
			Uri.parse(URLDecoder.decode(HtmlCompat.fromHtml(link!!, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(), StandardCharsets.UTF_8.name())).getQueryParameter("image_uri")?.let { if (it.isNotEmpty()) it else null } ?: link
		} catch (e: Exception) {
			// Unexpected format.
			link
		}
	}

}
