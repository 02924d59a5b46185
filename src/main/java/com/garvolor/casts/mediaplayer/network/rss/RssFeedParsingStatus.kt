package com.garvolor.casts.mediaplayer.network.rss

/**
 * Load state of a feed; the constants carry no extra data.
 */
internal enum class RssFeedParsingStatus {
    LOADING, // Loading podcast state
    ERROR, // Something went wrong
    DONE // Podcast loaded
}
