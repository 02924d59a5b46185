/*
 * Feeds a games resource into GameCategoriesFragment: the categories go to its adapter, the
 * loading state to its progress bar and empty text.
 */
package com.belmerix.news.lib.adapter

import android.view.View
import androidx.lifecycle.Observer
import com.belmerix.launcher3.data.Resource
import com.belmerix.launcher3.games.Game
import com.belmerix.launcher3.vo.Status
import com.belmerix.news.lib.fragment.GameCategoriesFragment

/** Shows the games by category in the fragment's list, the progress while loading, the empty text when none. */
class GamesObserver(private val fragment: GameCategoriesFragment) : Observer<Resource<List<Game>>> {
    override fun onChanged(value: Resource<List<Game>>) {
        val games = value.data.orEmpty()
        // Games with no category fall under an empty name, and groups keep first-appearance order,
        // so news, none, news gives [news: 2 games, "": 1 game].
        fragment.gamesAdapter.categories = games.groupBy { it.category.orEmpty() }.toList()
        val loading = value.status == Status.LOADING
        fragment.progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
        // While loading, the empty text stays hidden even when there is no data yet.
        fragment.emptyText?.visibility = if (!loading && games.isEmpty()) View.VISIBLE else View.GONE
    }
}
