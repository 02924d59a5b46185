/*
 * Shares the activity's MainViewModel for loading and transport commands, while reading
 * now-playing metadata and playback state straight from the service connection; both are observed
 * for the view's lifetime.
 */
package com.garvolor.casts.lib.ui.player

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.garvolor.casts.lib.MainViewModel
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.utils.InjectorUtils

/** The player: plays the episode it was opened with ("selectedEpisode"), shows what plays, and pauses and resumes it. */
class EpisodePlayerFragment : Fragment(R.layout.podcast_fragment_player) {
    private val mainViewModel: MainViewModel by activityViewModels { InjectorUtils.provideMainViewModelFactory(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val episode = arguments?.getParcelable<MediaItemData>("selectedEpisode")
        // Runs only on a first creation: after recreation savedInstanceState is non-null, so
        // rotating the screen does not load the episode again.
        if (episode != null && savedInstanceState == null) mainViewModel.loadMedia(episode.mediaId)
        val title = view.findViewById<TextView>(R.id.title)
        // The argument's title shows until the service reports metadata; metadata without a title
        // leaves the text as it is.
        title.text = episode?.title
        val connection = InjectorUtils.serviceConnection(requireContext())
        connection.nowPlaying.observe(viewLifecycleOwner) { metadata ->
            metadata?.description?.title?.let { title.text = it }
        }
        val toggle = view.findViewById<Button>(R.id.button_play_pause_toggle)
        // Read on each call, so a tap acts on the latest state; buffering, paused and no state all
        // count as not playing, so a tap in any of them plays.
        val playing = { connection.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING }
        connection.playbackState.observe(viewLifecycleOwner) { toggle.setText(if (playing()) R.string.pause else R.string.play) }
        toggle.setOnClickListener { if (playing()) mainViewModel.transport.pause() else mainViewModel.transport.play() }
    }
}
