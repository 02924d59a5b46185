/*
 * Lets Java call isTestLab statically; the check itself is DeviceUtils.isDisabled on the same
 * resolver.
 */
package app.core.ads.config

import android.content.ContentResolver
import app.news.device.util.DeviceUtils

object TestLabDetector {
    /** Firebase Test Lab devices get no ads. */
    @JvmStatic
    fun isTestLab(resolver: ContentResolver) = DeviceUtils.isDisabled(resolver)
}
