// Stand-in for the Vungle ad SDK's ad listener type (an ad service, not rebuilt here).
package ads.core.ui.state

interface AdListener2
