package app.resources2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.resources2.R
import com.belmerix.launcher3.util.FeedEntryUtils
import com.belmerix.news.lib.model.RssFeed

/** A row of the "My News" list; [viewType] picks its holder in [MyNewsAdapter]. */
open class AdapterItem(val viewType: Int)

open class ArticleListHolder<T : AdapterItem>(itemView: View) : RecyclerView.ViewHolder(itemView)

/** A card's title bar; [menuListener] fills the toolbar's menu and answers its items. */
class CardHeaderItem(val title: CharSequence?, val menuListener: (Toolbar) -> Toolbar.OnMenuItemClickListener) : AdapterItem(0)

class CardHeaderViewHolder(itemView: View) : ArticleListHolder<CardHeaderItem>(itemView) {
    val toolbar: Toolbar = itemView.findViewById(R.id.toolbar)
}

/** Stands in for the seen articles when there are none. */
class NoSeenItem(val text: CharSequence?) : AdapterItem(3)

class NoSeenViewHolder(itemView: View) : ArticleListHolder<NoSeenItem>(itemView)

/** The user's saved sources, each with its icon and name, inside the saved-sources card. */
class NestedAdapter(private val feeds: List<RssFeed>) : RecyclerView.Adapter<NestedAdapter.SourceViewHolder>() {

    class SourceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image)
        val title: TextView = itemView.findViewById(R.id.title)
    }

    override fun getItemCount() = feeds.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SourceViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.tile_item, parent, false))

    override fun onBindViewHolder(holder: SourceViewHolder, position: Int) {
        val feed = feeds[position]
        holder.title.text = feed.name
        FeedEntryUtils.requestManager(holder.itemView.context).load(feed.icon).error(R.drawable.favicons).into(holder.image)
    }
}
