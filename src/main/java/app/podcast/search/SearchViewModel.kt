/*
 * Holds the query as LiveData and switches the result list to a new MediaListLiveData each time
 * the query changes. Only the latest query's results reach observers. The Factory passes the media
 * id and the service connection into the constructor.
 */
package app.podcast.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Transformations
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.utils.MediaListLiveData
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection

/** The directory's podcasts found for the query ([mediaId] "__SEARCH__" and the query), and the one picked. */
class SearchViewModel(private val mediaId: String, private val connection: PodcastServiceConnection) : ViewModel() {
    private val query = MutableLiveData<String>()
    /**
     * A mediaId "m" and query "news" browse "m/news". No result list exists until search sets a
     * first query.
     */
    val searchResults: LiveData<List<MediaItemData>> = Transformations.switchMap(query) { MediaListLiveData(connection, "$mediaId/$it") }
    val selectedPodcast = MutableLiveData<MediaItemData?>()

    fun search(text: String) {
        query.value = text
    }

    class Factory(private val mediaId: String, private val connection: PodcastServiceConnection) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SearchViewModel(mediaId, connection) as T
    }
}
