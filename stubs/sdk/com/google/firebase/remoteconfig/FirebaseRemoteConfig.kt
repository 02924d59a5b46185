// Stand-in for Firebase Remote Config, which is not served here. The console's published template
// is the in-memory map [template]; fetch copies it, activate makes the fetched values active, and
// the getters read active values before defaults, converting them as Remote Config does.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfigInfo {
    var fetchTimeMillis: Long = -1L
        internal set
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long, val fetchTimeoutInSeconds: Long) {
    class Builder {
        private var interval = 12 * 60 * 60L
        private var timeout = 60L
        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { interval = seconds }
        fun setFetchTimeoutInSeconds(seconds: Long) = apply { timeout = seconds }
        fun build() = FirebaseRemoteConfigSettings(interval, timeout)
    }
}

class FirebaseRemoteConfig private constructor() {
    private val defaults = mutableMapOf<String, String>()
    private var fetched: Map<String, String>? = null
    private var active: Map<String, String> = emptyMap()
    var settings = FirebaseRemoteConfigSettings.Builder().build()
        private set
    val info = FirebaseRemoteConfigInfo()

    fun setDefaultsAsync(values: Map<String, Any?>): Task<Void?> = Tasks.call {
        synchronized(this) { defaults.clear(); values.forEach { (k, v) -> if (v != null) defaults[k] = v.toString() } }
        null
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.call {
        this.settings = settings
        null
    }

    /**
     * Every call copies the template: the settings' minimumFetchIntervalInSeconds is never
     * consulted, while Remote Config serves its cached values inside that interval.
     */
    fun fetch(): Task<Void?> = Tasks.call {
        synchronized(this) {
            fetched = synchronized(template) { template.toMap() }
            info.fetchTimeMillis = System.currentTimeMillis()
        }
        null
    }

    /** True when fetched values were made active by this call. */
    fun activate(): Task<Boolean> = Tasks.call {
        synchronized(this) {
            val values = fetched
            if (values == null || values == active) false else { active = values; fetched = null; true }
        }
    }

    fun fetchAndActivate(): Task<Boolean> = Tasks.call { fetch(); activate().result }

    fun getString(key: String): String = synchronized(this) { active[key] ?: defaults[key] ?: "" }

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in TRUE_VALUES

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: getString(key).toDoubleOrNull()?.toLong() ?: 0L

    fun getDouble(key: String): Double = getString(key).toDoubleOrNull() ?: 0.0

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val instance = FirebaseRemoteConfig()

        /** The values published on the Remote Config server. */
        @JvmField
        val template: MutableMap<String, String> = mutableMapOf()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
