/*
 * Reads mediaId from a navigation Bundle; a missing key gives null, which HomeViewModel takes to
 * mean the root.
 */
package com.garvolor.casts.lib.ui.home

import android.os.Bundle
import androidx.navigation.NavArgs

/** The home screen's navigation argument: the media id whose podcasts it lists, if not the root. */
data class HomeFragmentArgs(val mediaId: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = HomeFragmentArgs(bundle.getString("mediaId"))
    }
}
