/*
 * Lists the children of one browse id through a MediaListLiveData over the service connection, and
 * holds the podcast picked for the screen to navigate to; the Factory passes both arguments in.
 */
package com.garvolor.casts.lib.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.utils.MediaListLiveData
import com.garvolor.casts.mediaplayer.PodcastService
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection

/** The podcasts under [mediaId] (by default the service's root: the user's podcasts), and the one picked. */
class HomeViewModel(mediaId: String?, connection: PodcastServiceConnection) : ViewModel() {
    /**
     * Chosen once, at construction: the given id, else the root the connection has reported so
     * far, else "/".
     */
    val podcasts: LiveData<List<MediaItemData>> = MediaListLiveData(connection, mediaId ?: connection.rootMediaId.value ?: PodcastService.ROOT)
    val navigateToPodcast = MutableLiveData<MediaItemData>()

    class Factory(private val mediaId: String?, private val connection: PodcastServiceConnection) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = HomeViewModel(mediaId, connection) as T
    }
}
