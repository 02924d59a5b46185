// Stand-in for the Cast framework's options (play-services-cast-framework, not served here) under the
// minified names the tree's Cast pieces read: [a_5] the receiver app id, [i1] its namespaces.
package com.google.android.gms.cast.framework

class CastOptions(@JvmField val a_5: String?, private val namespaces: List<String>) {
    fun i1(): List<String> = namespaces
}
