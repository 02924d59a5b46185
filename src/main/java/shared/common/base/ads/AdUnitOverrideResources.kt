/*
 * Resources that swap ad-unit strings for Remote Config values.
 */
package shared.common.base.ads

import android.content.Context
import android.content.res.Resources
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's resources, where an ad unit (a banner_, native_ or interstitial_ string) that Remote
 * Config holds a value for under the same name reads as that value.
 */
@Suppress("DEPRECATION")
class AdUnitOverrideResources(base: Context) : Resources(base.assets, base.resources.displayMetrics, base.resources.configuration) {

    override fun getText(id: Int): CharSequence {
        // Unknown ids throw on lookup, and runCatching turns that into null so that super decides.
        val name = runCatching { getResourceEntryName(id) }.getOrNull()
        if (name != null && AD_UNIT_PREFIXES.any { name.startsWith(it) } && getResourceTypeName(id) == "string") {
            // An empty Remote Config value, as for a key it lacks, keeps the bundled string.
            FirebaseRemoteConfig.getInstance().getString(name).takeIf { it.isNotEmpty() }?.let { return it }
        }
        return super.getText(id)
    }

    companion object {
        /**
         * A name matches when it starts with any of these.
         */
        private val AD_UNIT_PREFIXES = listOf("banner_", "native_", "interstitial_")
    }
}
