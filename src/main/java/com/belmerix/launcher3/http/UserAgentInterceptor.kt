/*
 * A one-step OkHttp interceptor holding a fixed header value.
 */
package com.belmerix.launcher3.http

import okhttp3.Interceptor
import okhttp3.Response

/** Sends every request with the given User-Agent header. */
class UserAgentInterceptor(private val userAgent: String) : Interceptor {
    /**
     * header() replaces any User-Agent already on the request.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
