/*
 * Records each impression's ad revenue into AdResourceStore as impressions arrive.
 */
package lib.common.ads.revenue.impression

import com.mopub.network.ImpressionData
import com.mopub.network.ImpressionListener
import lib.common.ads.data.AdResourceStore

/** Adds each ad impression's publisher revenue to the store. */
class AdImpressionListener(private val store: AdResourceStore) : ImpressionListener {
    var registered = false

    override fun onImpression(adUnitId: String, impressionData: ImpressionData?) {
        // When there is no impression data or no revenue, nothing is recorded.
        val revenue = impressionData?.publisherRevenue ?: return
        // A missing currency is counted under USD.
        store.addRevenue(impressionData.currency ?: "USD", revenue)
    }

    companion object {
        var instance: AdImpressionListener? = null
    }
}
