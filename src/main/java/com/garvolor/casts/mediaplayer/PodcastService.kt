/*
 * Serves browse requests and playback through one media session and one ExoPlayer, both made in
 * onCreate and released in onDestroy. Browse loads run as coroutines and fill two caches. One
 * holds the feed url of every podcast listed, used when its episodes are asked for. The other
 * holds episode metadata by guid, which play requests need, so an episode plays only after this
 * instance has loaded its podcast's episodes. publishState maps player changes to session states,
 * and pausing saves the position through the repository.
 */
package com.garvolor.casts.mediaplayer

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import app.data.podcast.local.room.PlaybackState
import com.garvolor.casts.mediaplayer.database.PodcastDatabase
import com.garvolor.casts.mediaplayer.database.PodcastRepository
import com.garvolor.casts.mediaplayer.network.Podcast
import com.garvolor.casts.mediaplayer.network.Podcast.Companion.isValid
import com.garvolor.casts.mediaplayer.network.Podcast.Companion.toNewsPodcast
import com.garvolor.casts.mediaplayer.network.PodcastApi
import com.garvolor.casts.mediaplayer.network.PodcastApiGenre
import com.garvolor.casts.mediaplayer.network.rss.getPodcastFromItunesFeedUrl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem as PlayerItem
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The podcast browser and player. Browse ids: [ROOT] (the user's podcasts), [POPULAR], "[GENRE]/<genre
 * label>", "[SEARCH]/<term>", [NEWS] (the news podcasts, loaded by the custom action [COMMAND_NEWS]),
 * and a podcast's id (its episodes, from its feed). Playing an episode's id plays its audio.
 */
class PodcastService : MediaBrowserServiceCompat() {
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the rest; the main dispatcher keeps
     * the loads, and so their cache writes, on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private lateinit var session: MediaSessionCompat
    private lateinit var player: ExoPlayer
    /**
     * Lazy, so the database opens on the first read of the root or the news list, or at the first
     * news load.
     */
    private val dao by lazy { PodcastDatabase.getInstance(this).podcastDao() }

    /** Feeds of the podcasts listed so far, by podcast id; episodes listed so far, by media id. */
    private val feeds = mutableMapOf<String, String>()
    private val episodes = mutableMapOf<String, MediaMetadataCompat>()
    /**
     * Set when an episode is started, and read by the pause handler to save its position.
     */
    private var nowPlaying: MediaMetadataCompat? = null

    override fun onCreate() {
        super.onCreate()
        player = ExoPlayer.Builder(this).build().apply { addListener(PlayerListener()) }
        session = MediaSessionCompat(this, "PodcastService").apply {
            setCallback(SessionCallback())
            isActive = true
        }
        // Publishing the token lets browser clients reach this session.
        sessionToken = session.sessionToken
    }

    override fun onDestroy() {
        // Pending loads are cancelled before the session and player are released.
        scope.cancel()
        session.release()
        player.release()
        super.onDestroy()
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?) = BrowserRoot(ROOT, null)

    override fun onLoadChildren(parentId: String, result: Result<List<MediaItem>>) {
        // detach() lets the answer come later, from the coroutine; without it the result would
        // have to be sent before this method returns.
        result.detach()
        scope.launch {
            result.sendResult(try {
                children(parentId)
            } catch (e: Exception) {
                Timber.e(e, "onLoadChildren: %s", parentId)
                // Any failure sends null in place of the list.
                null
            })
        }
    }

    /**
     * Exact ids are tested before the prefixes, and anything else is taken as a podcast id; for
     * "__SEARCH__/space news" the search term is "space news".
     */
    private suspend fun children(parentId: String): List<MediaItem>? = when {
        // first() takes one snapshot of the stored podcasts; it does not watch for later changes.
        parentId == ROOT -> dao.observePodcasts().first().map { browsable(it.id, it.title, it.subtitle, it.iconUri, it.feed) }
        parentId == NEWS -> dao.getNewsPodcasts().map { browsable(it.id, it.title, it.subtitle, it.iconUri, it.feed) }
        parentId == POPULAR -> PodcastApi.retrofitService.top(null).results.toItems()
        parentId.startsWith("$GENRE/") -> PodcastApi.retrofitService.top(parentId.substringAfter('/')).results.toItems()
        parentId.startsWith("$SEARCH/") -> PodcastApi.retrofitService.search(parentId.substringAfter('/'), null).results.toItems()
        else -> episodesOf(parentId)
    }

    private suspend fun episodesOf(podcastId: String): List<MediaItem>? {
        // Uses the cached feed when the podcast was listed earlier, else a directory lookup; no
        // result or no feed url gives null, as does a feed that yields no podcast.
        val feed = feeds[podcastId] ?: PodcastApi.retrofitService.lookup(podcastId).results.firstOrNull()?.feedUrl ?: return null
        val podcast = getPodcastFromItunesFeedUrl(feed, podcastId) ?: return null
        return podcast.episodes.map { episode ->
            val metadata = MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, episode.guid)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, episode.title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, podcast.title)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, episode.albumArtUri)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, episode.url)
                .putString(MediaMetadataCompat.METADATA_KEY_DATE, episode.pubDate)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, episode.duration ?: 0)
                .build()
            // Cached by guid for onPlayFromMediaId; a guid seen again replaces its entry.
            episodes[episode.guid] = metadata
            // Duration and date also travel in extras, since the browse description has no fields
            // for them; a missing duration becomes 0.
            val extras = Bundle().apply {
                putLong(MediaMetadataCompat.METADATA_KEY_DURATION, episode.duration ?: 0)
                putString(MediaMetadataCompat.METADATA_KEY_DATE, episode.pubDate)
            }
            MediaItem(MediaDescriptionCompat.Builder().setMediaId(episode.guid).setTitle(episode.title).setSubtitle(podcast.title)
                .setDescription(episode.description).setIconUri(episode.albumArtUri?.let(Uri::parse))
                .setMediaUri(Uri.parse(episode.url)).setExtras(extras).build(), MediaItem.FLAG_PLAYABLE)
        }
    }

    private fun List<Podcast>.toItems() = filter { it.isValid() }.map {
        // The title is trackName, else collectionName, else empty.
        browsable(it.collectionId.toString(), it.trackName ?: it.collectionName.orEmpty(), it.artistName, it.artworkUrl100, it.feedUrl!!)
    }

    private fun browsable(id: String, title: String, subtitle: String?, icon: String?, feed: String): MediaItem {
        // Every listed podcast records its feed, so opening it later skips the lookup; a later
        // listing of the same id overwrites it.
        feeds[id] = feed
        return MediaItem(MediaDescriptionCompat.Builder().setMediaId(id).setTitle(title).setSubtitle(subtitle)
            .setIconUri(icon?.let(Uri::parse)).build(), MediaItem.FLAG_BROWSABLE)
    }

    /** The directory's news podcasts, stored for the news tab, whose subscribers are told. */
    private suspend fun loadNewsPodcasts() {
        // Podcasts that toNewsPodcast maps to null are dropped.
        val news = PodcastApi.retrofitService.top(PodcastApiGenre.News.label).results.mapNotNull { it.toNewsPodcast() }
        dao.insertNewsPodcasts(news)
        // Subscribers of NEWS are asked to load again, which reads back the rows just stored.
        notifyChildrenChanged(NEWS)
    }

    private fun publishState() {
        // Tested in order: playing wins, then buffering; an item that is loaded and not idle
        // counts as paused, which covers both after pause() and at the end of the item.
        val state = when {
            player.isPlaying -> PlaybackStateCompat.STATE_PLAYING
            player.playbackState == Player.STATE_BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
            player.currentMediaItem != null && player.playbackState != Player.STATE_IDLE -> PlaybackStateCompat.STATE_PAUSED
            else -> PlaybackStateCompat.STATE_NONE
        }
        // Play-from-id and play/pause are always offered, plus pause while playing or play
        // otherwise; the state also carries speed 1 and the player's current position.
        session.setPlaybackState(PlaybackStateCompat.Builder()
            .setActions(PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or PlaybackStateCompat.ACTION_PLAY_PAUSE or
                if (state == PlaybackStateCompat.STATE_PLAYING) PlaybackStateCompat.ACTION_PAUSE else PlaybackStateCompat.ACTION_PLAY)
            .setState(state, player.currentPosition, 1f).build())
    }

    private inner class PlayerListener : Player.Listener {
        /**
         * Both callbacks republish, since pausing while ready changes isPlaying but not the
         * playback state.
         */
        override fun onPlaybackStateChanged(playbackState: Int) = publishState()
        override fun onIsPlayingChanged(isPlaying: Boolean) = publishState()
    }

    private inner class SessionCallback : MediaSessionCompat.Callback() {
        override fun onPlayFromMediaId(mediaId: String, extras: Bundle?) {
            // Only ids that episodesOf has cached can play; others are logged and ignored.
            val metadata = episodes[mediaId] ?: return Timber.w("onPlayFromMediaId: unknown episode %s", mediaId)
            nowPlaying = metadata
            // Clients get the new metadata before playback starts.
            session.setMetadata(metadata)
            player.setMediaItem(PlayerItem.fromUri(Uri.parse(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))))
            player.prepare()
            player.play()
        }

        override fun onPlay() = player.play()

        override fun onPause() {
            player.pause()
            // Nothing is saved unless an episode was started through onPlayFromMediaId.
            val metadata = nowPlaying ?: return
            // Saves the id, the title, the position after pausing and the cached duration, which
            // is 0 when the feed gave none.
            val playback = PlaybackState(metadata.description.mediaId!!, metadata.description.title?.toString(), player.currentPosition,
                metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION))
            // Runs in the service scope, so it is cancelled if the service is destroyed first.
            scope.launch { PodcastRepository.getInstance(this@PodcastService).updateLastPlayedEpisode(playback) }
        }

        override fun onStop() = player.stop()

        override fun onCustomAction(action: String, extras: Bundle?) {
            // Other actions are ignored.
            if (action == COMMAND_NEWS) scope.launch {
                try {
                    loadNewsPodcasts()
                } catch (e: Exception) {
                    // On failure nothing is stored and NEWS subscribers are not notified.
                    Timber.e(e, "loading the news podcasts")
                }
            }
        }
    }

    /**
     * The prefix ids GENRE and SEARCH are followed by "/" and a value; the others are whole ids.
     */
    companion object {
        const val ROOT = "/"
        const val GENRE = "__GENRE__"
        const val POPULAR = "__POPULAR__"
        const val SEARCH = "__SEARCH__"
        const val NEWS = "__NEWS__"
        const val COMMAND_NEWS = "com.garvolor.casts.mediaplayer.COMMAND.NEWS"
    }
}
