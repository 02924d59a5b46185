/*
 * Entry activity for deep links: it passes the incoming intent to deeplinkdispatch and closes.
 */
package com.belmerix.news.lib.deeplinks

import android.app.Activity
import android.os.Bundle
import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate

class DeepLinkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val deepLinkDelegate = BaseDeepLinkDelegate(listOf(AppDeepLinkModuleRegistry()))

        // matches the intent's uri, starts the resulting activities and broadcasts the outcome
        deepLinkDelegate.dispatchFrom(this)

        // It shows nothing itself, so it finishes right after dispatch.
        finish()
    }
}
