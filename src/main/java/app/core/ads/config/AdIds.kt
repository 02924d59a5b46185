/*
 * AdIds[context] asks SharedServerValues on every call; nothing is cached here.
 */
package app.core.ads.config

import android.content.Context
import com.belmerix.launcher3.config.SharedServerValues

/** Whether the server lets native ads show, read for a context. */
object AdIds {
    operator fun get(context: Context): Boolean = SharedServerValues.isNativeAdsEnabled(context)
}
