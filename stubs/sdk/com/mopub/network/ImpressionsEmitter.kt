// Part of the MoPub stand-in (see ../common/MoPub.kt): impressions are reported to the listeners,
// and with no ads shown there are none.
package com.mopub.network

fun interface ImpressionListener { fun onImpression(adUnitId: String, impressionData: ImpressionData?) }

class ImpressionData(val adUnitId: String, val publisherRevenue: Double?, val currency: String?, val networkName: String?)

object ImpressionsEmitter {
    private val listeners = mutableListOf<ImpressionListener>()

    @JvmStatic fun addListener(listener: ImpressionListener) = synchronized(listeners) { listeners += listener }
    @JvmStatic fun removeListener(listener: ImpressionListener) = synchronized(listeners) { listeners -= listener }

    /** What the SDK does when an ad makes an impression. */
    @JvmStatic fun send(adUnitId: String, impressionData: ImpressionData?) =
        synchronized(listeners) { listeners.toList() }.forEach { it.onImpression(adUnitId, impressionData) }
}
