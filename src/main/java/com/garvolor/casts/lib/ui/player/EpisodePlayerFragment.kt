package com.garvolor.casts.lib.ui.player

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.garvolor.casts.lib.MainViewModel
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.utils.InjectorUtils

/** The player: plays the episode it was opened with ("selectedEpisode"), and shows what plays. */
class EpisodePlayerFragment : Fragment(R.layout.podcast_fragment_player) {
    private val mainViewModel: MainViewModel by activityViewModels { InjectorUtils.provideMainViewModelFactory(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val episode = arguments?.getParcelable<MediaItemData>("selectedEpisode")
        if (episode != null && savedInstanceState == null) mainViewModel.loadMedia(episode.mediaId)
        val title = view.findViewById<TextView>(R.id.title)
        title.text = episode?.title
        InjectorUtils.serviceConnection(requireContext()).nowPlaying.observe(viewLifecycleOwner) { metadata ->
            metadata?.description?.title?.let { title.text = it }
        }
    }
}
