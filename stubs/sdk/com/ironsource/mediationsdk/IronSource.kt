// Stand-in for the ironSource mediation SDK (com.ironsource.sdk:mediationsdk), an ad service that is
// not served: demand-only initialisation with the app key, which must not be empty.
package com.ironsource.mediationsdk

import android.content.Context

object IronSource {
    @JvmStatic var appKey: String? = null; private set

    @JvmStatic
    fun initISDemandOnly(context: Context, appKey: String) {
        require(appKey.isNotBlank()) { "Init Fail - appKey is missing" }
        this.appKey = appKey
    }
}
