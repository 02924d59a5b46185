package com.belmerix.news.lib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Asks for the location permission that the local news need; a tap on it asks the system. */
class LocationPermissionRequestLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
