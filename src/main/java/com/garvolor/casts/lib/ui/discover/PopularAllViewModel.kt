/*
 * Keeps the popular list as a MediaListLiveData subscribed under mediaId only while observed, plus
 * a slot for the podcast the user picks; the nested Factory carries the id and the connection.
 */
package com.garvolor.casts.lib.ui.discover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.utils.MediaListLiveData
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection

/** The directory's popular podcasts ([mediaId] "__POPULAR__"), and the one picked. */
class PopularAllViewModel(mediaId: String, connection: PodcastServiceConnection) : ViewModel() {
    val podcasts: LiveData<List<MediaItemData>> = MediaListLiveData(connection, mediaId)
    val selectedPodcast = MutableLiveData<MediaItemData>()

    class Factory(private val mediaId: String, private val connection: PodcastServiceConnection) : ViewModelProvider.Factory {
        // create ignores modelClass and always returns a PopularAllViewModel.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PopularAllViewModel(mediaId, connection) as T
    }
}
