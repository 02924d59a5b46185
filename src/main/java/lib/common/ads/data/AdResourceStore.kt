/*
 * Keeps running revenue totals in private preferences, one entry per currency.
 */
package lib.common.ads.data

import android.content.Context

/** The ad revenue this device has earned, kept in the app's preferences and summed per currency. */
class AdResourceStore private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("ad_resources", Context.MODE_PRIVATE)

    /**
     * Preferences store no doubles, so each total is kept as its raw bits, and a missing currency
     * reads as 0.0.
     */
    fun getRevenue(currency: String): Double = Double.fromBits(prefs.getLong(currency, 0.0.toRawBits()))

    /**
     * Synchronized so that two additions cannot read the same old total; adding 0.5 and then 0.25
     * leaves 0.75.
     */
    @Synchronized
    fun addRevenue(currency: String, revenue: Double) {
        prefs.edit().putLong(currency, (getRevenue(currency) + revenue).toRawBits()).apply()
    }

    companion object {
        @Volatile private var instance: AdResourceStore? = null

        @JvmStatic
        fun getInstance(context: Context): AdResourceStore =
            instance ?: synchronized(this) { instance ?: AdResourceStore(context.applicationContext).also { instance = it } }
    }
}
