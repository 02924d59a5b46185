/*
 * Shows a category's games in a three-column grid built in code, and starts the game screen for a
 * tapped one.
 */
package com.belmerix.launcher3.games

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.common.adapter.GamesCategoryAdapter

/** The games of one category (extras game_category and games); a game opens its page. */
class GamesCategoryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("game_category")
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val games = intent.getSerializableExtra("games") as? ArrayList<Game> ?: arrayListOf()
        setContentView(RecyclerView(this).apply {
            layoutManager = GridLayoutManager(this@GamesCategoryActivity, 3)
            // Only the game from the click is used. game_item is the key GameStartActivity reads,
            // and from marks where the tap came from.
            adapter = GamesCategoryAdapter.GamesAdapter(games) { _, game, _ ->
                startActivity(Intent(this@GamesCategoryActivity, GameStartActivity::class.java)
                    .putExtra("from", "games_category")
                    .putExtra("game_item", game))
            }
        })
    }
}
