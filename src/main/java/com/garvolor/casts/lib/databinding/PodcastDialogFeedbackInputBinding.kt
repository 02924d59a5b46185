/*
 * Inflates podcast_dialog_feedback_input through the companion's inflate and looks up the
 * input_body EditText once, at construction. The private constructor makes inflate the only way to
 * get one.
 */
package com.garvolor.casts.lib.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.garvolor.casts.lib.R

/** The binding of layout podcast_dialog_feedback_input, in the shape the data-binding compiler gives it. */
class PodcastDialogFeedbackInputBinding private constructor(val root: View) {
    val inputBody: EditText = root.findViewById(R.id.input_body)

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            PodcastDialogFeedbackInputBinding(inflater.inflate(R.layout.podcast_dialog_feedback_input, parent, attachToParent))
    }
}
