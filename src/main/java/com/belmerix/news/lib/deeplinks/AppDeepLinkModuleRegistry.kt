package com.belmerix.news.lib.deeplinks

import com.airbnb.deeplinkdispatch.BaseRegistry

/** The links that DeepLinkIntents' annotated handlers take. */
class AppDeepLinkModuleRegistry : BaseRegistry(DeepLinkIntents::class.java)
