// Stand-in for Unity Ads (com.unity3d.ads:unity-ads), an ad service that is not served: it
// initialises with the game id and reports it through isInitialized.
package com.unity3d.ads

import android.content.Context

object UnityAds {
    @JvmStatic var gameId: String? = null; private set

    @JvmStatic
    fun initialize(context: Context, gameId: String) {
        // Initialisation completes at once, whereas Unity Ads initialises asynchronously.
        this.gameId = gameId
    }

    @JvmStatic fun isInitialized() = gameId != null
}
