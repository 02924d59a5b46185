// Stand-in for the Vungle ad SDK's persistence (an ad service, not rebuilt here): saved items are kept
// in memory.
package com.vungle.warren.persistence

class DatabaseHelper {
    class DBException(message: String) : Exception(message)
}

class Repository {
    val saved = mutableListOf<Any>()

    fun save(item: Any, callback: Any?, sync: Boolean) {
        // The callback is never called and sync is ignored, whereas Vungle's repository reports to
        // the callback after it saves.
        synchronized(saved) { saved += item }
    }
}
