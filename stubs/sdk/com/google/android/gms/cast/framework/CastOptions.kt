// Stand-in for the Cast framework's options (play-services-cast-framework, not served here): the
// receiver app id and its namespaces, which the tree's Cast pieces read.
package com.google.android.gms.cast.framework

class CastOptions(val receiverApplicationId: String?, val supportedNamespaces: List<String>)
