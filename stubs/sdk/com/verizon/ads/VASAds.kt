// Stand-in for Verizon Ads (com.verizon.ads:android-vas-standard-edition), an ad service that is not
// served: it initialises with the site id and reports it through isInitialized.
package com.verizon.ads

import android.app.Application

object VASAds {
    @JvmStatic var siteId: String? = null; private set

    @JvmStatic
    fun initialize(application: Application, siteId: String): Boolean {
        this.siteId = siteId
        return true
    }

    @JvmStatic fun isInitialized() = siteId != null
}
