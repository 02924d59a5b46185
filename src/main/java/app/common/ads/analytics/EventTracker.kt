/*
 * Ad loaders log an event with string parameters and optional extras through track, and read one
 * stored value by key through getValue.
 */
package app.common.ads.analytics

import android.os.Bundle

/** Where the ad loaders log their events; the user's values name the events' user. */
interface EventTracker {
    fun getValue(key: String): String?
    fun track(eventId: String, params: Map<String, String>, extras: Bundle?)
}
