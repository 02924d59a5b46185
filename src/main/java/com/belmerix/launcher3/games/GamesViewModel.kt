package com.belmerix.launcher3.games

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.belmerix.launcher3.repository.GamesRepository
import com.belmerix.launcher3.util.Resource

/**
 * Needs a custom factory because the default one cannot supply the GamesRepository argument.
 */
class GamesViewModel(mGamesRepository: GamesRepository) : ViewModel() {

    init {
        // Results are discarded; only the accesses are made.
        mGamesRepository.favoriteGames
        mGamesRepository.recentGames
    }

    val games: LiveData<Resource<List<Game>>> = mGamesRepository.games


}
