package shared.common.data.analytics

import android.content.ContentResolver
import app.news.device.util.DeviceUtils

/** Test devices (Firebase Test Lab) are not tracked and get no ads. */
fun ContentResolver.isTrackingBlocked(): Boolean = DeviceUtils.isDisabled(this)
