/*
 * ListAdapter is always given news followed by the regular items. Both lists are kept so that
 * either setter can rebuild the combined list without the other. Each bind decides by mediaId
 * whether a row is a news item and sends its tap to onNewsClick or to the listener. Row numbers
 * count only the regular items.
 */
package com.garvolor.casts.lib.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.adapter.listener.ItemClickListener

/**
 * A list of podcasts or episodes, one row each in [itemLayout] (its title and subtitle, and a number
 * where the layout has one); news items given by [setNewsItems] come first, with their own tap.
 */
class MediaItemAdapter(
    private val listener: ItemClickListener<MediaItemData>,
    @LayoutRes private val itemLayout: Int = R.layout.podcast_media_item,
) : ListAdapter<MediaItemData, MediaItemAdapter.ViewHolder>(MediaItemData.ITEM_CALLBACK) {
    /**
     * The last list passed to submitList, kept apart from news so setNewsItems can put it back
     * after the news items.
     */
    private var items = emptyList<MediaItemData>()
    private var news = emptyList<MediaItemData>()
    /**
     * Does nothing until setNewsItems gives it a handler.
     */
    private var onNewsClick: (MediaItemData) -> Unit = {}

    override fun submitList(list: List<MediaItemData>?) {
        items = list.orEmpty()
        super.submitList(news + items)
    }

    fun setNewsItems(items: List<MediaItemData>, onClick: (MediaItemData) -> Unit) {
        news = items
        onNewsClick = onClick
        super.submitList(news + this.items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(itemLayout, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Matched by mediaId, not by position, so any row whose id is among the news items takes
        // the news tap.
        val isNews = news.any { it.mediaId == item.mediaId }
        holder.title.text = item.title
        holder.subtitle.text = item.subtitle
        // Counts from the first regular row: with two news rows, position 2 shows 1.
        holder.number?.text = (position - news.size + 1).toString()
        // The decision made at bind time is captured in the click handler, so it holds until the
        // row is bound again.
        holder.itemView.setOnClickListener { if (isNews) onNewsClick(item) else listener.onClick(item) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val subtitle: TextView = view.findViewById(R.id.subtitle)
        /**
         * Nullable because findViewById returns null when itemLayout has no number view, and the
         * bind skips it then.
         */
        val number: TextView? = view.findViewById(R.id.number)
    }
}
