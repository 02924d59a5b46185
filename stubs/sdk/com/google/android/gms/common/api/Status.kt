// Stand-in for Play services' Status (play-services-basement, not served here): a result code and
// its message.
package com.google.android.gms.common.api

class Status(val statusCode: Int, val statusMessage: String?) {
    override fun toString() = "Status{statusCode=$statusCode, statusMessage=$statusMessage}"
}
