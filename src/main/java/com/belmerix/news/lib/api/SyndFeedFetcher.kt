/*
 * Downloads the RSS or Atom feed at feedUrl and parses it with Rome into a SyndFeed. Each call
 * builds its own OkHttp client with basic request logging and makes a blocking request.
 */
package com.belmerix.news.lib.api

import com.rometools.rome.feed.synd.SyndFeed
import com.rometools.rome.io.SyndFeedInput
import com.rometools.rome.io.XmlReader

class SyndFeedFetcher(private val api : FeedApi, private val feedUrl : String) {
    /**
     * Returns null when the response has no body. Network errors and feed parse errors are thrown
     * to the caller.
     */
    fun fetch() : SyndFeed? {
        val client = okhttp3.OkHttpClient.Builder()
        val loggingInterceptor = okhttp3.logging.HttpLoggingInterceptor()
        loggingInterceptor.level = okhttp3.logging.HttpLoggingInterceptor.Level.BASIC
        client.addInterceptor(loggingInterceptor)
        val okClient = client.build()
        val request = okhttp3.Request.Builder()
                .cacheControl(okhttp3.CacheControl.FORCE_NETWORK)
                .header("User-Agent", "Mozilla/5.0 (compatible) AppleWebKit Chrome Safari")
                .addHeader("accept", "*/*")
                .url(feedUrl)
                .build()
        // execute() is synchronous and blocks the calling thread until the response arrives.
        val response = okClient.newCall(request).execute()
        // Only the body stream is closed once the feed has been parsed
        return response.body?.byteStream()?.use {
            // The true flag makes XmlReader lenient when it detects the feed's character encoding.
            SyndFeedInput().build(XmlReader(it, true))
        }
    }
}
