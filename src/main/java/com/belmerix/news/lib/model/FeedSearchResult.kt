package com.belmerix.news.lib.model

/** A news source found by a search or offered at onboarding: its name, feed link and icon. */
data class FeedSearchResult(val name: String?, val link: String?, val icon: String?)
