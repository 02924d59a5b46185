package com.belmerix.tutorial.bubble.target

import android.view.View

/** The view that a tutorial bubble points at. */
class ViewTarget(val view: View)
