/*
 * Renders a mixed list of AdapterItems: a card header, a saved-sources row holding a nested
 * adapter, seen-article rows and a no-seen-articles message. Each item's viewType picks the layout
 * and holder. The same number links the item classes to the branches in onCreateViewHolder
 * (SavedSourcesItem is 1, SeenArticleItem is 2), so an item and its holder must agree or the casts
 * in onBindViewHolder throw. Clicks on seen-article rows reach itemClickListener through
 * ArticleClickListener. updateItems replaces the list and dispatches the change set computed by
 * DiffUtil.
 */
package app.resources2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.adapter.ItemListAdapter
import com.belmerix.launcher3.util.FeedEntryUtils
import app.resources2.R
import app.news.article.FeedLoader
import com.belmerix.news.lib.model.ArticleHistoryEntry
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil

class MyNewsAdapter(
        context: Context,
        val itemClickListener: ((view: View, entry: ArticleHistoryEntry, position: Int) -> Unit)?)
    : ItemListAdapter<AdapterItem, ArticleListHolder<*>>(context, FeedEntryUtils.requestManager(context), null) {

    /**
     * Returns the item's own viewType; onCreateViewHolder maps 0 to 3 onto holders and throws for
     * any other value.
     */
    override fun getItemViewType(position: Int): Int {
        val item: AdapterItem = getItem(position)
        return item.viewType
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ArticleListHolder<*> {
        return when (viewType) {
            // card header
            0 -> {
                val view = layoutInflater.inflate(R.layout.fragment_my_news_card_header, parent, false)
                CardHeaderViewHolder(view)
            }
            // saved sources
            1 -> {
                val view = layoutInflater.inflate(R.layout.fragment_my_news_saved_sources_item, parent, false)
                SavedSourcesViewHolder(view)
            }
            // seen article
            2 -> {
                val view = layoutInflater.inflate(R.layout.fragment_my_news_seen_article_item, parent, false)
                SeenArticleViewHolder(view)
            }
            // no seen articles
            3 -> {
                val view = layoutInflater.inflate(R.layout.fragment_my_news_no_seen_articles_item, parent, false)
                NoSeenViewHolder(view)
            }
            else -> throw IllegalArgumentException("unrecognized view type")
        }
    }

    override fun onBindViewHolder(holder: ArticleListHolder<*>, item: AdapterItem, position: Int) {
        when (holder) {
            is CardHeaderViewHolder -> {
                val headerItem = item as CardHeaderItem
                holder.toolbar.title = headerItem.title
                // menuListener receives the toolbar and returns its click listener; clearing first
                // removes menu items left from an earlier bind of this recycled holder before it
                // runs.
                holder.toolbar.menu.clear()
                holder.toolbar.setOnMenuItemClickListener(headerItem.menuListener.invoke(holder.toolbar))
            }
            is SavedSourcesViewHolder -> {
                val sourcesItem = item as SavedSourcesItem
                // The nested adapter arrives already built, so every bind hides the spinner shown
                // by the holder's init and sets the empty text from that adapter's current count.
                holder.recyclerView.setAdapter(sourcesItem.adapter)
                holder.progressBar.visibility = View.GONE
                if (sourcesItem.adapter.itemCount == 0) {
                    holder.emptyText.visibility = View.VISIBLE
                } else {
                    holder.emptyText.visibility = View.GONE
                }
            }
            is SeenArticleViewHolder -> {
                val seenItem = item as SeenArticleItem
                requestManager.load(seenItem.entry.imageUrl)
                        .into(holder.imageView)
                holder.titleView.text = seenItem.entry.title
                requestManager.load(FeedLoader.faviconUri(seenItem.entry.sourceUrl))
                        .into(holder.sourceIconView)
                holder.sourceView.text = seenItem.entry.sourceName
                holder.publishDateView.setDate(seenItem.entry.publishDate)

                // A new listener is created on each bind and captures this item and the position
                // at bind time; the position is not refreshed if rows move later without a rebind.
                holder.itemView.setOnClickListener(ArticleClickListener(this, holder, item, position))
            }
            is NoSeenViewHolder -> {
                // The cast below needs the root view of the no-seen layout to be a TextView.
                val noSeenItem = item as NoSeenItem
                (holder.itemView as TextView).text = noSeenItem.text
            }
        }
    }

    override fun updateItems(items: MutableList<AdapterItem>) {
        // The diff is calculated before items is replaced, because the callback reads the old list
        // through getItem and itemCount; the true argument turns on move detection.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            // Identity and contents both use equals, so items that are not equal are reported as
            // removed and inserted rather than changed in place.
            override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
                val oldItem = getItem(oldPos)
                val newItem = items[newPos]
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
                val oldItem = getItem(oldPos)
                val newItem = items[newPos]
                return oldItem == newItem
            }

            override fun getNewListSize(): Int {
                return items.size
            }

            // This is the count for the current list, while getNewListSize gives the size of the incoming one.
            override fun getOldListSize(): Int {
                return itemCount
            }
        }, true)
        // The list is swapped before dispatch so that the notifications match the new contents
        // when RecyclerView rebinds.
        this.items = items
        // AdapterListUpdateCallback turns the diff into insert, remove, move and change
        // notifications on this adapter.
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }
}
