// Part of the Google Mobile Ads stand-in (see ../MobileAds.kt): what initialisation reports.
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener { fun onInitializationComplete(status: InitializationStatus) }

class AdapterStatus(val initializationState: State) {
    enum class State { NOT_READY, READY }
}

class InitializationStatus(val adapterStatusMap: Map<String, AdapterStatus>)
