// Stand-in for the Vungle ad SDK's cookie storage (an ad service, not rebuilt here).
package ads.core.util

class CookieStorage
