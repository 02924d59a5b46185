// Part of the MoPub stand-in (see ../MoPub.kt).
package com.mopub.common.logging

object MoPubLog {
    enum class LogLevel { DEBUG, INFO, NONE }
}
