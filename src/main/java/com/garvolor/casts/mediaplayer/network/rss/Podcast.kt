package com.garvolor.casts.mediaplayer.network.rss

import com.garvolor.casts.mediaplayer.network.rss.data.PodcastEpisode

/** A podcast as its RSS feed describes it, with its episodes (newest first, as the feed lists them). */
data class Podcast(
    val id: String,
    val title: String,
    val author: String?,
    val description: String?,
    val imageUrl: String?,
    val episodes: List<PodcastEpisode>,
)
