package app.news.article

import app.web.isHttp
import timber.log.Timber
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class ArticleParser {

	/**
	 * A null doc gives null. Several meta author values are joined into one string; otherwise the
	 * first rel="author" link with text is used.
	 */
	fun getAuthor(doc: Document?): String? {
		val authors = doc?.select("html head meta")
			?.filter { it.hasAttr("content") && (it.hasAttr("name") || it.hasAttr("property")) && (it.attr("name") == "byl" || it.attr("property") == "author" || it.attr("property") == "article:author") }
			?.map { it.attr("content") }
		if (!authors.isNullOrEmpty()) {
			if (authors.size == 1) {
				return authors[0]
			} else {
				val sb = StringBuilder()
				// Example: ["A", "B", "C"] gives "A, B & C", and ["A", "B"] gives "A & B".
				authors.forEachIndexed { index, author ->
					if (index > 0) {
						if (index < authors.size - 1) {
							sb.append(", ")
						} else {
							sb.append(" & ")
						}
					}
					sb.append(author)
				}
				return sb.toString()
			}
		} else if (doc != null) {
			val authorEl = doc.select("a[rel=\"author\"]").firstOrNull { it.hasText() }
			return authorEl?.text()
		} else {
			return null
		}
	}

	fun getSiteName(doc: Document?): String? {
		return doc?.select("html head meta")
			?.filter { it.hasAttr("content") && it.hasAttr("property") && it.attr("property") == "og:site_name" }
			?.map { it.attr("content") }
			?.firstOrNull()
			?: doc?.location()?.let { it.toHttpUrlOrNull() }?.host?.replace("www.", "")
	}

	/** [visited] holds the addresses fetched so far; a redirect back to one of them is not followed again. */
	fun fetchDocument(url: HttpUrl, visited: MutableSet<HttpUrl> = mutableSetOf(url)): Document {
		Timber.d("getInDoc: $url")

		// Special case for Google News RSS links.
		if (url.toString().contains("news.google.com/__i/rss/rd/articles")) {
			Timber.d("getInDoc: get header redirect")
			// Google News RSS article links are fetched once, following HTTP redirects and
			// ignoring error statuses. The redirect checks below never run for them.
			val doc = Jsoup.connect(url.toString())
				.header("User-Agent", "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
				.header("Referer", "http://www.google.com")
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.get()
			return doc
		}

		var doc = Jsoup.connect(url.toString()).get()
		Timber.d("getInDoc: doc parsed")

		// Check if we're still at Google News.
		val loc = doc.baseUri()
		if (loc.contains("news.google.com")) {
			// Try to follow link in <noscript>.
			val redirect1 = findNoscriptLink(doc)
			// Only an HTTP noscript target not fetched before is followed; otherwise the Google News
			// page itself is returned.
			return if (redirect1 != null && redirect1.isHttp() && visited.add(redirect1)) {
				Timber.d("getInDoc: redirect: $redirect1")
				fetchDocument(redirect1, visited)
			} else {
				doc
			}
		} else {
			// Follow a <meta> redirect, if present.
			var redirect1: HttpUrl? = null
			// The first meta element whose http-equiv is refresh, in any case.
			val meta = doc.select("html head meta[http-equiv=refresh]")
			if (meta.isNotEmpty()) {
				val content = meta.attr("content")
				// A refresh without a target URL has no second part; the URL itself may hold "=".
				val url = content.split("=", limit = 2).getOrNull(1)
				redirect1 = url?.let { it.toHttpUrlOrNull() }
			}

			// Follow a <noscript> redirect, if present.
			if (redirect1 == null) {
				redirect1 = findNoscriptLink(doc)
			}

			// Follow a window.location.href redirect, if present.
			if (redirect1 == null) {
				val html = doc.toString()
				if (html.contains("window.location.href")) {
					// Parse the JS assignment of the first matching script.
					for (script in doc.select("script")) {
						val data = script.data()
						if (data.isNotEmpty() && data.startsWith("window.location.href")) {
							val s = data.indexOf("=")
							val e = data.indexOf(";")
							if (s in 1..e) {
								val urlStr = data.substring(s + 1, e).replace("'", "").replace("\"", "").trim()
								redirect1 = urlStr.toHttpUrlOrNull()
								break
							}
						}
					}
				}
			}

			// Sanity check.
			if (redirect1 != null && !redirect1!!.isHttp()) {
				// A non-HTTP target is dropped, so the current page is returned.
				redirect1 = null
			}

			// Redirect to the specified page, unless it was fetched before (a page refreshing itself).
			if (redirect1 != null && visited.add(redirect1!!)) {
				Timber.d("getInDoc: redirect: $redirect1")
				// Each redirect is fetched again and goes through the same checks.
				return fetchDocument(redirect1!!, visited)
			}

			// Otherwise return the current page.
			return doc
		}
	}

	fun findNoscriptLink(doc: Document): HttpUrl? {
		// Only the first noscript anchor is used, even if its href is empty.
		val noscriptLink = doc.select("noscript a")
		if (noscriptLink.isNotEmpty()) {
			val href = noscriptLink[0].attr("href")
			return href.toHttpUrlOrNull()
		}
		return null
	}

}
