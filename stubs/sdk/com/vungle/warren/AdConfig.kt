// Stand-in for the Vungle ad SDK's ad configuration and ad request (an ad service, not rebuilt here).
package com.vungle.warren

class AdConfig {
    enum class AdSize { VUNGLE_DEFAULT, BANNER, VUNGLE_MREC }
}

class AdRequest
