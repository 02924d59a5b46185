/*
 * Rebuilds the genre screen's argument from a navigation Bundle; a missing or null selectedGenre
 * makes fromBundle throw IllegalArgumentException with the message "selectedGenre".
 */
package com.garvolor.casts.lib.ui.discover

import android.os.Bundle
import androidx.navigation.NavArgs

/** The genre screen's navigation argument: the genre's label, as the directory names it. */
data class PodcastGenreFragmentArgs(val selectedGenre: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PodcastGenreFragmentArgs(requireNotNull(bundle.getString("selectedGenre")) { "selectedGenre" })
    }
}
