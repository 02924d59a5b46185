/*
 * An App Startup initializer that swaps Glide's URL loader for one backed by the shared HTTP
 * client.
 */
package com.belmerix.launcher3.app

import android.content.Context
import androidx.annotation.Keep
import androidx.startup.Initializer
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import java.io.InputStream

/** Glide fetches images through the app's shared OkHttp client, so they reach the servers the app's other requests reach. */
@Keep
class GlideInitializer : Initializer<Glide> {
    /**
     * Declaring the HTTP client initializer makes App Startup run it before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(HttpClientInitializer::class.java)

    override fun create(context: Context): Glide = Glide.get(context).apply {
        // This replaces the loader rather than adding one, so every GlideUrl load goes through
        // OkHttp.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(HttpClientInitializer.getInstance(context)))
    }
}
