/*
 * State lives in LiveData that screens observe, and actions go to the service through the
 * connection's transport controls. loadMedia records the requested id and asks the service to play
 * it; navigateToPlayer fires once nowPlaying reports that id. newsItems subscribes to the NEWS
 * list and then to each podcast's episode list, collecting the first episode of each. A deep link
 * set in deepLink is played by onResumed, once per Event object.
 */
package com.garvolor.casts.lib

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garvolor.casts.lib.utils.Event
import com.garvolor.casts.lib.utils.MediaListLiveData
import com.garvolor.casts.mediaplayer.PodcastService
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection

/**
 * The podcast section's model, one per activity and shared by its screens: the service's root, what
 * to play, the newest episode of each news podcast, the tab or player to show and the episode search.
 */
class MainViewModel(private val connection: PodcastServiceConnection) : ViewModel() {
    /**
     * The service's root comes straight from the connection; rootLoaded is separate, is set only
     * by onRootMediaIdLoaded and is what isReady returns.
     */
    val rootMediaId: LiveData<String?> = connection.rootMediaId
    private var rootLoaded = false

    val transport: MediaControllerCompat.TransportControls get() = connection.transportControls

    /** A bottom-navigation item to select. */
    val navigateToFragment = MutableLiveData<Event<Int>>()
    val selectNavigationItem: LiveData<Event<Int>> get() = navigateToFragment
    val selectNavigationDestination = MutableLiveData<Event<Int?>>()

    /** A media id the section was opened with; it plays once the section shows. */
    val deepLink = MutableLiveData<Event<String>>()
    /**
     * Compared by identity, so the same Event object plays only once across resumes, while a new
     * Event plays even when its id is the same.
     */
    private var handledLink: Event<String>? = null

    val searchText = MutableLiveData<String?>()

    /**
     * Set by loadMedia and cleared when that id starts playing, so the player opens once per
     * request.
     */
    private var requestedMediaId: String? = null

    /** Opens the player once the episode asked for is the one playing. */
    val navigateToPlayer: LiveData<Event<String?>> = MediatorLiveData<Event<String?>>().apply {
        addSource(connection.nowPlaying) { metadata ->
            val id = metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
            // Trace: loadMedia("ep1") sets the request; metadata for "ep0" is ignored; "ep1" emits
            // Event("ep1") and clears the request, so later updates for "ep1" do not open the
            // player again.
            if (id != null && id == requestedMediaId) {
                requestedMediaId = null
                value = Event(id)
            }
        }
    }

    /** The newest episode of each news podcast, in the order of the news podcasts. */
    val newsItems: LiveData<List<MediaItemData>?> = MediatorLiveData<List<MediaItemData>?>().apply {
        // A podcast's entry is set to null before its episode source is added, so a NEWS list that
        // arrives again subscribes only to podcasts not yet in the map.
        val newest = mutableMapOf<String, MediaItemData?>()
        var podcasts = emptyList<MediaItemData>()
        addSource(MediaListLiveData(connection, PodcastService.NEWS)) { list ->
            podcasts = list.orEmpty()
            podcasts.filter { it.mediaId !in newest }.forEach { podcast ->
                newest[podcast.mediaId] = null
                addSource(MediaListLiveData(connection, podcast.mediaId)) { episodes ->
                    newest[podcast.mediaId] = episodes?.firstOrNull()
                    // Rebuilt in the current NEWS order and emitted only when an episode list
                    // arrives; podcasts with no episodes yet are left out. With podcasts [A, B],
                    // if B's episodes arrive first the value is [B1], and after A's it is [A1,
                    // B1].
                    value = podcasts.mapNotNull { newest[it.mediaId] }
                }
            }
        }
    }

    fun onRootMediaIdLoaded() {
        rootLoaded = true
    }

    fun isReady() = rootLoaded

    /** Plays [mediaId] when it is an episode; the player opens when it starts. */
    fun loadMedia(mediaId: String) {
        requestedMediaId = mediaId
        transport.playFromMediaId(mediaId, null)
    }

    /**
     * playMedia and onPodcastSelected both go through loadMedia, so the player opens when the
     * episode starts playing.
     */
    fun playMedia(mediaId: String) = loadMedia(mediaId)

    fun onPodcastSelected(id: String) = loadMedia(id)

    fun onSearchTextChanged(text: String?) {
        searchText.value = text
    }

    fun onResumed() {
        // Does nothing when no deep link has been set.
        val link = deepLink.value ?: return
        if (link !== handledLink) {
            handledLink = link
            loadMedia(link.content)
        }
    }
}
