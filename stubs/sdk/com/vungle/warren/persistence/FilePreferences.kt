// Part of the Vungle stand-in (see ../Vungle.kt): the SDK's own settings file, here shared
// preferences written on the given executor.
package com.vungle.warren.persistence

import android.content.Context
import java.util.concurrent.Executor

class FilePreferences(context: Context, private val ioExecutor: Executor) {
    private val prefs = context.getSharedPreferences("com.vungle.sdk", Context.MODE_PRIVATE)
    private val values = mutableMapOf<String, Boolean>()

    fun put(key: String, value: Boolean) = apply { values[key] = value }

    fun apply() {
        val pending = values.toMap()
        ioExecutor.execute { prefs.edit().apply { pending.forEach { (k, v) -> putBoolean(k, v) } }.commit() }
    }
}
