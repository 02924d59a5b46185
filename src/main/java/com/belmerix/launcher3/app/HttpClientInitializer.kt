/*
 * Builds one OkHttpClient shared by App Startup and by direct callers, and caches it in a
 * companion-object field. create, getInstance and getSharedClient all return that client. Only the
 * first caller's context is used to build it. The client adds, in order, the server override
 * interceptor, a logging interceptor, and a user-agent interceptor when a non-empty agent is
 * found.
 */
package com.belmerix.launcher3.app

import android.content.Context
import android.webkit.WebSettings

import androidx.annotation.Keep
import androidx.startup.Initializer

import com.belmerix.launcher3.http.ServerOverrideInterceptor
import com.belmerix.launcher3.http.UserAgentInterceptor
import com.belmerix.launcher3.util.FeedEntryUtils

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Keep
class HttpClientInitializer: Initializer<OkHttpClient> {
    companion object {
        /**
         * Set once inside getSharedClient; until then sharedClient throws IllegalStateException.
         */
        private var INSTANCE : OkHttpClient? = null

        /** The client built at startup. */
        val sharedClient: OkHttpClient get() = checkNotNull(INSTANCE) { "HttpClientInitializer has not run" }

        @JvmStatic
        fun getInstance(context: Context) : OkHttpClient {
            return getSharedClient(context)
        }

        private fun buildClient(context:Context) : OkHttpClient {
            val builder = OkHttpClient.Builder()
            builder.addInterceptor(ServerOverrideInterceptor(context.applicationContext))

            builder.addInterceptor(HttpLoggingInterceptor().apply {
                // BASIC logs request and response lines only in debuggable builds; NONE turns
                // logging off.
                level = if(FeedEntryUtils.isDebuggable(context)) HttpLoggingInterceptor.Level.BASIC else HttpLoggingInterceptor.Level.NONE
            })

            // The WebView default user agent is tried first, then the http.agent system property;
            // if both throw or give nothing, no user-agent interceptor is added.
            var userAgent = try {
                WebSettings.getDefaultUserAgent(context.applicationContext)
            } catch(e:Exception) {
                try {
                    System.getProperty("http.agent")
                } catch(e1 : Exception) {
                    null
                }
            }
            if(userAgent != null && userAgent.isNotEmpty()) {
                builder.addInterceptor(UserAgentInterceptor(userAgent))
            }

            return builder.build()
        }

        fun getSharedClient(context:Context) : OkHttpClient {
            // The outer null check skips the lock once built; the inner one stops a thread that
            // waited on the lock from building a second client.
            return (INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildClient(context).also {
                    INSTANCE = it
                }
            })
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context): OkHttpClient {
        return getSharedClient(context)
    }


}
