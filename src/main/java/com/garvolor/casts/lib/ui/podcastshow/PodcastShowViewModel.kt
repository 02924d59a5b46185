/*
 * Merges three sources into one list that is rebuilt whole on any change: the stored follow record
 * from the repository's flow, the episodes from a subscription to the podcast's id, and the
 * screen's sort flag and search text. Follow and notification changes only write to the
 * repository, and they reach the list back through the flow.
 */
package com.garvolor.casts.lib.ui.podcastshow

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.podcast.local.room.PodcastEntity
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.utils.MediaListLiveData
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection
import com.garvolor.casts.mediaplayer.database.PodcastRepository
import com.garvolor.casts.mediaplayer.network.PodcastApi
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * One podcast's screen: the podcast (followed or not, its notifications) above its episodes, newest
 * first unless [sortOrderReversed], narrowed to those whose title holds the search text.
 */
class PodcastShowViewModel(
    app: Application,
    connection: PodcastServiceConnection,
    private val repository: PodcastRepository,
    private val podcast: MediaItemData,
) : AndroidViewModel(app) {
    val navigateToMediaItem = MutableLiveData<MediaItemData?>()
    val sortOrderReversed = MutableLiveData(false)
    private val searchText = MutableLiveData<String?>()
    /**
     * This podcast's stored entity, or null; the flow is collected only while mediaItems is
     * observed.
     */
    private val followed = repository.podcastsFlow.map { list -> list.find { it.id == podcast.mediaId } }.asLiveData()
    private val episodes = MediaListLiveData(connection, podcast.mediaId)

    val mediaItems: LiveData<List<MediaItemData>?> = MediatorLiveData<List<MediaItemData>?>().apply {
        // Example: with episodes titled "Intro", "Part two" and "Outro", the search "tro" and the
        // flag set, the list is header, Outro, Intro. Episodes not yet loaded count as empty, so
        // the header always shows.
        val update = {
            val entity = followed.value
            val header = podcast.copy(followed = entity != null, notification = entity?.notification == true)
            val text = searchText.value
            val shown = episodes.value.orEmpty().filter { text.isNullOrEmpty() || it.title.contains(text, ignoreCase = true) }
            value = listOf(header) + if (sortOrderReversed.value == true) shown.reversed() else shown
        }
        // Each source runs the same update, so the first value from any of them already emits a
        // list.
        listOf(followed, episodes, sortOrderReversed, searchText).forEach { addSource(it) { update() } }
    }

    fun onSearchTextChanged(text: String?) {
        searchText.value = text
    }

    /** Follows the podcast, with its feed from the directory, or unfollows it. */
    fun followPodcast(item: MediaItemData) {
        viewModelScope.launch {
            try {
                val entity = followed.value
                // A stored record means unfollow; otherwise the feed url is looked up before the
                // podcast is stored.
                if (entity != null) return@launch repository.unfollow(entity)
                // No result, a null feed or a network error is caught below and only logged, and
                // nothing is stored.
                val feed = PodcastApi.retrofitService.lookup(item.mediaId).results.first().feedUrl!!
                repository.follow(PodcastEntity(item.mediaId, item.title, item.subtitle, feed, item.iconUri?.toString(), item.albumArtUri?.toString()))
            } catch (e: Exception) {
                Timber.e(e, "followPodcast: %s", item.mediaId)
            }
        }
    }

    /** Turns a followed podcast's notifications on or off. */
    fun updatePodcastNotification(item: MediaItemData) {
        // Acts on the stored record and does nothing for a podcast that is not followed; saving
        // the copy through follow flips the flag.
        val entity = followed.value ?: return
        viewModelScope.launch { repository.follow(entity.copy(notification = !entity.notification)) }
    }

    class Factory(
        private val app: Application,
        private val connection: PodcastServiceConnection,
        private val repository: PodcastRepository,
        private val podcast: MediaItemData,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PodcastShowViewModel(app, connection, repository, podcast) as T
    }
}
