package com.belmerix.launcher3.games

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.belmerix.launcher3.repository.GamesRepository
import com.belmerix.launcher3.data.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies the GamesRepository argument.
 */
@HiltViewModel
class GamesViewModel @Inject constructor(gamesRepository: GamesRepository) : ViewModel() {

    init {
        // Results are discarded; only the accesses are made.
        gamesRepository.favoriteGames
        gamesRepository.recentGames
    }

    val games: LiveData<Resource<List<Game>>> = gamesRepository.games


}
