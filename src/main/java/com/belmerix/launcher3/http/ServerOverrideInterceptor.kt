/*
 * An OkHttp interceptor that reroutes requests to a configured server, folding the original host
 * into the path so the server can tell hosts apart.
 */
package com.belmerix.launcher3.http

import android.content.Context
import com.belmerix.launcher3.util.FeedEntryUtils
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's requests to the server set in the preference [PREF_API_SERVER] (a development or
 * test server) when it is set: https://host/path becomes <server>/host/path.
 */
class ServerOverrideInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // An unset or unparsable preference leaves requests untouched.
        val server = FeedEntryUtils.getPrefs(context).getString(PREF_API_SERVER, null)?.toHttpUrlOrNull()
            ?: return chain.proceed(request)
        // Requests already aimed at the server pass through, so a rewritten URL is not rewritten
        // again.
        if (request.url.host == server.host && request.url.port == server.port) return chain.proceed(request)
        // Query and fragment are kept; only scheme, host, port and path change.
        val url = request.url.newBuilder()
            .scheme(server.scheme).host(server.host).port(server.port)
            .encodedPath("/" + request.url.host + request.url.encodedPath)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        const val PREF_API_SERVER = "pref_api_server"
    }
}
