// Stand-in for the Vungle ad SDK's presenter parameter types (an ad service, not rebuilt here).
package ads.core.ui

interface AdErrorSink
interface AdEventSink
