/*
 * Holds a media-browser connection to the podcast service and republishes its state as LiveData.
 * Building the object starts connecting. On success, ConnectionCallback builds the controller,
 * fills the state fields and registers ControllerCallback, which keeps playback state and metadata
 * current afterwards. mediaController and transportControls exist only from that point, and the
 * extension below maps browsed items to MediaItemData.
 */
package com.garvolor.casts.mediaplayer.common

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData
import com.garvolor.casts.lib.MediaItemData

/**
 * The app's side of [com.garvolor.casts.mediaplayer.PodcastService]: its browse root once connected,
 * subscriptions to its lists, what plays, and the transport controls. One per process ([instance]).
 */
class PodcastServiceConnection(context: Context, serviceComponent: ComponentName) {
    /**
     * False until the first onConnected, and false again after a suspension or a failure.
     */
    val isConnected = MutableLiveData(false)
    /**
     * Holds no value until onConnected reads the browse root.
     */
    val rootMediaId = MutableLiveData<String?>()
    val playbackState = MutableLiveData<PlaybackStateCompat?>()
    val nowPlaying = MutableLiveData<MediaMetadataCompat?>()

    /**
     * Set only in onConnected, so reading it or transportControls before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaController: MediaControllerCompat
        private set
    val transportControls: MediaControllerCompat.TransportControls get() = mediaController.transportControls

    /**
     * Connecting starts as soon as this object is built, and the result arrives later through
     * ConnectionCallback.
     */
    private val mediaBrowser = MediaBrowserCompat(context, serviceComponent, ConnectionCallback(context), null).apply { connect() }

    fun subscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) = mediaBrowser.subscribe(parentId, callback)

    fun unsubscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) = mediaBrowser.unsubscribe(parentId, callback)

    private inner class ConnectionCallback(private val context: Context) : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            // The controller needs the session token that the browser receives on connecting, so
            // it cannot be made any earlier.
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken).apply { registerCallback(ControllerCallback()) }
            playbackState.value = mediaController.playbackState
            nowPlaying.value = mediaController.metadata
            rootMediaId.value = mediaBrowser.root
            // Set last, so an observer reacting to true already finds the root, playback state and
            // metadata filled in.
            isConnected.value = true
        }

        // Only the flag changes here; the old controller and the last values stay in place.
        override fun onConnectionSuspended() {
            isConnected.value = false
        }

        override fun onConnectionFailed() {
            isConnected.value = false
        }
    }

    private inner class ControllerCallback : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            playbackState.value = state
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            nowPlaying.value = metadata
        }
    }

    companion object {
        @Volatile
        var instance: PodcastServiceConnection? = null
    }
}

/** A browsed item as the podcast screens list it. */
fun MediaBrowserCompat.MediaItem.toMediaItemData(): MediaItemData {
    val extras = description.extras
    // Bundle.getLong gives 0 for a missing key, so duration is 0 both with no extras and with no
    // duration entry; a null mediaId throws.
    return MediaItemData(
        mediaId = mediaId!!,
        title = description.title?.toString().orEmpty(),
        subtitle = description.subtitle?.toString(),
        albumArtUri = description.iconUri,
        duration = extras?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: 0,
        pubDate = extras?.getString(MediaMetadataCompat.METADATA_KEY_DATE),
        browsable = isBrowsable,
        playbackRes = 0,
        mediaUri = description.mediaUri,
        description = description.description?.toString(),
        iconUri = description.iconUri,
    )
}
