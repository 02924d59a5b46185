package com.garvolor.casts.lib.utils

/** A value handed once through LiveData: a tab to select, a media id to open or play. */
class Event<out T>(val content: T)
