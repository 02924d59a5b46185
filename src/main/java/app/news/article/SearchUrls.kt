/*
 * Builds the news search URL and fills URL templates, both stamped with the package name, version
 * code and advertising ID from AppInfo plus a language and country. Each method reads the
 * force-English preference on every call, so a changed setting takes effect on the next URL.
 */
package app.news.article

import android.content.Context
import app.common.util.preferences
import java.util.Locale

object SearchUrls {
fun buildSearchUrl(context: Context,
                   queryText: String): String {
    val appInfo = AppInfo.getInstance(context.applicationContext)

    val prefs = preferences(context)
    // With pref_force_english set the language is "en"; otherwise it is the device default, e.g.
    // "fr" gives lang=fr&country=us.
    val language = if(prefs.getBoolean("pref_force_english", false)) "en" else Locale.getDefault().language
    // Only the language follows the device or the preference; the country is always US.
    val loc = Locale(language, "US")

    return ("https://api.feedhub.example/v1/news/search?res=xml&sortBy=publishedAt&max=100&q=$queryText&packageName="
            + appInfo.packageName
            + "&versionCode=" + appInfo.versionCode + "&gaId=" + appInfo.advertisingId
            + "&lang=" + loc.language.lowercase(Locale.ROOT)
            + "&country=" + loc.country.lowercase(Locale.ROOT))
}

fun expandTemplate(context: Context,
                   url: String): String {
    val appInfo = AppInfo.getInstance(context.applicationContext)

    val prefs = preferences(context)
    val language = if(prefs.getBoolean("pref_force_english", false)) "en" else Locale.getDefault().language
    // Only the language follows the device or the preference; the country is always US.
    val loc = Locale(language, "US")

    // Every occurrence of each placeholder is replaced literally; placeholders absent from url
    // leave it unchanged.
    return url
        .replace("\${PACKAGE_NAME}", appInfo.packageName)
        .replace("\${VERSION_CODE}", """${appInfo.versionCode}""")
        .replace("\${ADVERTISING_ID}", appInfo.advertisingId)
        .replace("\${LANGUAGE}", loc.language.lowercase(Locale.ROOT))
        .replace("\${COUNTRY}", loc.country.lowercase(Locale.ROOT))
}
}
