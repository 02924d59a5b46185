/*
 * Wraps the interstitial DAO with a default for unseen screens and a helper that counts one more
 * event.
 */
package lib.hub.ads.interstitial.repository

import com.belmerix.utilities.ads.respository.InterstitialDao
import com.belmerix.utilities.ads.respository.entities.InterstitialEntity
import java.time.OffsetDateTime

/** Each screen's interstitial events since its ad was last shown, and when that was. */
class InterstitialRepository(private val dao: InterstitialDao) {

    /** A screen with no row yet has had no event and no ad. */
    suspend fun getInterstitial(screen: String): InterstitialEntity = dao.get(screen) ?: InterstitialEntity(screen, 0, null)

    suspend fun updateInterstitial(screen: String, count: Int, time: OffsetDateTime?) =
        dao.put(InterstitialEntity(screen, count, time))

    /**
     * Reads and then writes, keeping the last view time; a count of 2 becomes 3, and an unseen
     * screen gets 1 with no time.
     */
    suspend fun incrementEventCount(screen: String) = getInterstitial(screen).let { updateInterstitial(screen, it.event_cnt + 1, it.last_viewed_time) }
}
