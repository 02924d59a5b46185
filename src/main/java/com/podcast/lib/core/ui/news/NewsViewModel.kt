/*
 * Exposes the news podcasts as LiveData built from the service connection, plus a slot for the
 * podcast to open.
 */
package com.podcast.lib.core.ui.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.utils.MediaListLiveData
import com.garvolor.casts.mediaplayer.PodcastService
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection

/** The news screen's podcasts, and the one picked to open. */
class NewsViewModel(connection: PodcastServiceConnection) : ViewModel() {
    val podcasts: LiveData<List<MediaItemData>> = MediaListLiveData(connection, PodcastService.NEWS)
    /**
     * Null means nothing is picked, and a screen sets it to an item.
     */
    val playMedia = MutableLiveData<MediaItemData?>()
}
