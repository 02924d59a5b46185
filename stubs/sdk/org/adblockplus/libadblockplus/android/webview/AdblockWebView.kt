// Stand-in for Adblock Plus for Android (org.adblockplus:adblock-android-webview), an ad service that
// is not served: a plain WebView that takes the engine provider and an events listener, and blocks
// nothing.
package org.adblockplus.libadblockplus.android.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import org.adblockplus.libadblockplus.android.AdblockEngineProvider

class AdblockWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    interface EventsListener {
        fun onResourceLoadingBlocked(info: String) {}
        fun onResourceLoadingAllowlisted(info: String) {}
    }

    var provider: AdblockEngineProvider? = null; private set
    var eventsListener: EventsListener? = null; private set

    fun setProvider(provider: AdblockEngineProvider?) { this.provider = provider }

    fun setEventsListener(listener: EventsListener?) { eventsListener = listener }
}
