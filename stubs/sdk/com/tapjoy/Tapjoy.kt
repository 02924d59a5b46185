// Stand-in for the Tapjoy SDK (com.tapjoy:tapjoy-android-sdk), an ad service that is not served: it
// connects with the SDK key and reports it through isConnected.
package com.tapjoy

import android.content.Context

object Tapjoy {
    private var connected = false

    @JvmStatic
    fun connect(context: Context, sdkKey: String): Boolean {
        // The connection is made at once whenever the key is not blank, whereas Tapjoy connects
        // asynchronously.
        connected = sdkKey.isNotBlank()
        return connected
    }

    @JvmStatic fun isConnected() = connected
}
