/*
 * Shows the settings screen and wires a cast media-route button into both the fragment's options
 * menu and its own toolbar. onCreateView inflates the layout, asks for an options menu and fills
 * the toolbar menu; onCreateOptionsMenu later fills the host menu with the same resource.
 */
package com.garvolor.casts.lib.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.databinding.PodcastFragmentSettingsBinding
import com.google.android.gms.cast.framework.CastButtonFactory

class SettingsFragment : Fragment() {
  /**
   * Assigned in onCreateView; reading it earlier throws.
   */
  lateinit var binding: PodcastFragmentSettingsBinding

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.podcast_base_fragment_menu, menu)
    // Attaches the cast button to the menu item with this id in the host menu.
    CastButtonFactory.setUpMediaRouteButton(
        requireContext(), menu, R.id.media_route_menu_item)
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = PodcastFragmentSettingsBinding.inflate(inflater)
    // Needed so the framework calls onCreateOptionsMenu for this fragment.
    setHasOptionsMenu(true)
    binding.toolbar.inflateMenu(R.menu.podcast_base_fragment_menu)
    // The toolbar menu is set up separately from the host menu, so the cast button also appears in
    // the fragment's own toolbar.
    CastButtonFactory.setUpMediaRouteButton(
        requireContext(), binding.toolbar.menu, R.id.media_route_menu_item)
    return binding.root
  }
}
