/*
 * Tracks, in private shared preferences, which tagged tutorial bubbles have been shown, so each
 * tag's bubble is reported as showable once; reset and resetAll clear one tag or every tag.
 */
package com.belmerix.tutorial.bubble.utils

import android.content.Context
import android.content.SharedPreferences

object TutorialBubbleManager {
    const val PREFS_NAME = "tutorial_bubble_manager"

    @JvmStatic
    fun shouldShowBubble(context: Context, tag: String?): Boolean {
        // A null or empty tag is never stored, so its bubble counts as showable on every call.
        if (tag.isNullOrEmpty()) {
            return true
        }
        val shouldShow = sharedPreferences(context)
            .getBoolean(tag, false)
            .not()
        // Asking has a side effect: the tag is marked shown, so a second call with the same tag
        // returns false until reset.
        setBubbleShown(context, tag)
        return shouldShow
    }

    @JvmStatic
    fun reset(context: Context, tag: String) {
        sharedPreferences(context).edit().remove(tag).apply()
    }

    @JvmStatic
    fun resetAll(context: Context) {
        sharedPreferences(context).edit().clear().apply()
    }

    private fun setBubbleShown(context: Context, tag: String) {
        sharedPreferences(context).edit().putBoolean(tag, true).apply()
    }

    private fun sharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}
