// Stand-in for the Vungle ad SDK's ad request handler type (an ad service, not rebuilt here).
package ads.core.ui.view

interface AdRequestHandler
