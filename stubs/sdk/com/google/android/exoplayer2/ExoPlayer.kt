// Stand-in for ExoPlayer's player (com.google.android.exoplayer2), which decodes and plays through the
// device's codecs and audio output: none here. It keeps what a player tells its caller: the media item,
// the playback state, whether it plays, and the position, which runs with the clock while it plays.
package com.google.android.exoplayer2

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class MediaItem private constructor(val uri: Uri) {
    companion object {
        fun fromUri(uri: Uri) = MediaItem(uri)
    }
}

interface Player {
    interface Listener {
        fun onPlaybackStateChanged(playbackState: Int) {}
        fun onIsPlayingChanged(isPlaying: Boolean) {}
    }

    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
    }
}

class ExoPlayer private constructor() : Player {
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        fun build() = ExoPlayer()
    }

    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<Player.Listener>()
    private var startedAt = 0L
    private var positionMs = 0L
    var currentMediaItem: MediaItem? = null
        private set
    var playbackState = Player.STATE_IDLE
        private set
    var playWhenReady = false
        private set
    val isPlaying get() = playWhenReady && playbackState == Player.STATE_READY
    /**
     * Nothing is decoded, so while playing the position keeps growing past the media's end and the
     * state never becomes ended, unlike ExoPlayer.
     */
    val currentPosition get() = if (isPlaying) positionMs + SystemClock.elapsedRealtime() - startedAt else positionMs

    fun addListener(listener: Player.Listener) { listeners += listener }

    fun setMediaItem(item: MediaItem) {
        stop()
        currentMediaItem = item
        positionMs = 0
    }

    /** Buffering, then ready on the next turn of the main looper. */
    fun prepare() {
        if (currentMediaItem == null) return
        setState(Player.STATE_BUFFERING)
        handler.post { if (playbackState == Player.STATE_BUFFERING) setState(Player.STATE_READY) }
    }

    fun play() = setPlayWhenReady(true)

    fun pause() = setPlayWhenReady(false)

    fun stop() {
        positionMs = currentPosition
        setState(Player.STATE_IDLE)
    }

    fun release() {
        stop()
        listeners.clear()
    }

    private fun setPlayWhenReady(value: Boolean) = changing { playWhenReady = value }

    private fun setState(state: Int) {
        if (state == playbackState) return
        changing { playbackState = state }
        listeners.toList().forEach { it.onPlaybackStateChanged(state) }
    }

    /** Applies [change], keeping the position and telling the listeners when playing starts or stops. */
    private fun changing(change: () -> Unit) {
        val wasPlaying = isPlaying
        positionMs = currentPosition
        change()
        startedAt = SystemClock.elapsedRealtime()
        if (wasPlaying != isPlaying) listeners.toList().forEach { it.onIsPlayingChanged(isPlaying) }
    }
}
