/*
 * Reads the bundled preferred-sources list with Gson, returning null on failure.
 */
package shared.app.news.feature.sources

import android.content.Context
import com.app.news.breaking.R
import com.belmerix.news.lib.model.FeedSearchResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber

/** The sources offered at onboarding, from the raw resource preferred_sources (a JSON list). */
object PreferredSourcesHelper {
    @JvmStatic
    fun loadPreferredSources(context: Context): List<FeedSearchResult>? = try {
        context.resources.openRawResource(R.raw.preferred_sources).reader().use {
            // The TypeToken carries the element type that List alone loses at runtime.
            Gson().fromJson<List<FeedSearchResult>>(it, object : TypeToken<List<FeedSearchResult>>() {}.type)
        }
    } catch (e: Exception) {
        Timber.e(e, "loadPreferredSources: error")
        null
    }
}
