// Stand-in for Google Cast's CastButtonFactory (Play services cast framework): no Cast device is
// ever found here, so the menu's Cast button stays hidden, as it does with no device around.
package com.google.android.gms.cast.framework

import android.content.Context
import android.view.Menu

object CastButtonFactory {
    @JvmStatic
    fun setUpMediaRouteButton(context: Context, menu: Menu, menuResourceId: Int) =
        menu.findItem(menuResourceId)?.also { it.isVisible = false }
}
