package com.belmerix.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.launcher3.games.Game
import com.belmerix.launcher3.util.FeedEntryUtils
import com.belmerix.news.lib.R

/** One row per game category: its name, which opens the category, and its games, each of which starts. */
class GamesCategoryAdapter(context: Context, private val listener: OnCategoryClickListener) :
    RecyclerView.Adapter<GamesCategoryAdapter.CategoryViewHolder>() {

    interface OnCategoryClickListener {
        fun onItemClicked(v: View, game: Game, position: Int)

        fun onCategoryClick(category: String, games: List<Game>)
    }

    private val layoutInflater = LayoutInflater.from(context)

    /** The games of each category, in the order shown. */
    var categories: List<Pair<String, List<Game>>> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val games: RecyclerView = itemView.findViewById(R.id.recycler_view)
    }

    override fun getItemCount() = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryViewHolder(layoutInflater.inflate(R.layout.game_cat_item, parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val (category, games) = categories[position]
        holder.title.text = category
        holder.title.setOnClickListener { listener.onCategoryClick(category, games) }
        holder.games.adapter = GamesAdapter(games, listener::onItemClicked)
    }

    /** A category's games as tiles (picture and name); a tap goes to [onClick]. */
    class GamesAdapter(private val games: List<Game>, private val onClick: (View, Game, Int) -> Unit) :
        RecyclerView.Adapter<GamesAdapter.GameViewHolder>() {

        class GameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val image: ImageView = itemView.findViewById(R.id.image)
            val title: TextView = itemView.findViewById(R.id.title)
        }

        override fun getItemCount() = games.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GameViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.tile_item, parent, false))

        override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
            val game = games[position]
            holder.title.text = game.name
            FeedEntryUtils.requestManager(holder.itemView.context).load(game.imageUrl).into(holder.image)
            holder.itemView.setOnClickListener { onClick(it, game, holder.bindingAdapterPosition) }
        }
    }
}
