/*
 * Keeps one genre's list as a MediaListLiveData over the service connection, subscribed only while
 * observed, beside a slot the screen fills with the picked podcast; the nested Factory carries the
 * constructor arguments that ViewModelProvider cannot supply.
 */
package com.garvolor.casts.lib.ui.discover

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.utils.MediaListLiveData
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection

/** The directory's podcasts of one genre ([mediaId] "__GENRE__" and the genre's label), and the one picked. */
class PodcastViewModel(app: Application, mediaId: String, connection: PodcastServiceConnection, genre: String) : AndroidViewModel(app) {
    /**
     * With mediaId "__GENRE__" and genre "News", the browse id is "__GENRE__/News", which the
     * service cuts at the first slash.
     */
    val genreItems: LiveData<List<MediaItemData>> = MediaListLiveData(connection, "$mediaId/$genre")
    val selectedPodcast = MutableLiveData<MediaItemData?>()

    class Factory(
        private val app: Application,
        private val mediaId: String,
        private val connection: PodcastServiceConnection,
        private val genre: String,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PodcastViewModel(app, mediaId, connection, genre) as T
    }
}
