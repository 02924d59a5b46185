// Stand-in for Google Cast's CastContext (Play services cast framework): one per process, with no
// Cast device to discover or session to start here.
package com.google.android.gms.cast.framework

import android.content.Context

class CastContext private constructor() {
    companion object {
        private val instance by lazy { CastContext() }

        @JvmStatic
        fun getSharedInstance(context: Context): CastContext = instance
    }
}
