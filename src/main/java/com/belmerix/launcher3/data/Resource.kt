/*
 * A load result: status, optional data and an error message, made by three factories.
 */
package com.belmerix.launcher3.data

import com.belmerix.launcher3.vo.Status

/** Data being loaded, with how the load stands. */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?) = Resource(Status.SUCCESS, data, null)
        /**
         * Errors keep their data, so stale results can show beside the message.
         */
        fun <T> error(message: String?, data: T?) = Resource(Status.ERROR, data, message)
        fun <T> loading(data: T?) = Resource(Status.LOADING, data, null)
    }
}
