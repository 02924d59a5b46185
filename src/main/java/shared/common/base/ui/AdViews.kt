/*
 * Helpers to send an Adjust event by token and to size an ad view.
 */
package shared.common.base.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

fun logAdjustEvent(token: String) = Adjust.trackEvent(AdjustEvent(token))

/** An ad view fills its slot's width. */
fun View.prepareAdView() {
    // Replaces any earlier layout params.
    layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
