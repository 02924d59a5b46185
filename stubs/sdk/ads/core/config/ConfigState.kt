// Stand-in for the Vungle ad SDK's config state (an ad service, not rebuilt here).
package ads.core.config

class ConfigState {
    @JvmField var enabled = false
    @JvmField var details: Details? = null

    class Details(@JvmField val value: Long)
}
