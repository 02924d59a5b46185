/*
 * Looks up the toolbar once, when the companion's inflate builds the binding; the lookup runs in
 * the constructor, so the layout has to contain a view with id toolbar or building the binding
 * fails.
 */
package com.garvolor.casts.lib.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.garvolor.casts.lib.R

/** The binding of layout podcast_fragment_settings, in the shape the data-binding compiler gives it. */
class PodcastFragmentSettingsBinding private constructor(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            PodcastFragmentSettingsBinding(inflater.inflate(R.layout.podcast_fragment_settings, parent, attachToParent))
    }
}
