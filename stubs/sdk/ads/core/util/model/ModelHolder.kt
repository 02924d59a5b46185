// Stand-in for the Vungle ad SDK's model holder (an ad service, not rebuilt here).
package ads.core.util.model

class ModelHolder
