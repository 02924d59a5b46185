// Part of the Vungle stand-in (see ../Vungle.kt).
package com.vungle.warren.error

class VungleException(val exceptionCode: Int) : Exception("Vungle error $exceptionCode") {
    companion object {
        const val NO_APP_ID = 4
    }
}
