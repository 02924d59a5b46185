/*
 * Gives each unit system its lowercase text in value.
 */
package com.belmerix.weather.api.core

object OWM {
    enum class Unit(val value: String) {
        IMPERIAL("imperial"),
        METRIC("metric")
    }
}
