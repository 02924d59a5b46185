/*
 * Marks deep-link handlers matched by host and key placeholders, over both HTTPS and HTTP.
 */
package com.belmerix.news.lib.deeplinks.annotations

import com.airbnb.deeplinkdispatch.DeepLinkSpec

@DeepLinkSpec(prefix = ["https://{host}/{key}", "http://{host}/{key}"])
@Retention(AnnotationRetention.RUNTIME)
annotation class WebDeepLink
