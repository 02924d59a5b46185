// Stand-in for parts of the Vungle ad SDK that the tree's ads/core pieces name (an ad service, not
// rebuilt here): the ad manager with its store, and the shared state types.
package ads.core

import com.vungle.warren.persistence.Repository

class AdManager {
    @JvmField val store = Repository()
}

class Session
class AdData
class Settings
