/*
 * Draws a list whose first item is the podcast and the rest its episodes, choosing the row layout
 * by position and using the layout id itself as the view type. Taps on any row go to the click
 * callback; the header's follow button, notification switch and sort button call ActionHandlers.
 */
package com.garvolor.casts.lib.ui.podcastshow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.adapter.listener.ItemClickListener

/** A podcast's screen: the podcast's row (follow, notifications, sort order), then its episodes. */
class PodcastAdapter(
    private val callback: ItemClickListener<MediaItemData>,
    private val handlers: ActionHandlers,
) : ListAdapter<MediaItemData, PodcastAdapter.ViewHolder>(MediaItemData.ITEM_CALLBACK) {

    class ActionHandlers(
        val followPodcast: (MediaItemData) -> Unit,
        val updatePodcastNotification: (MediaItemData) -> Unit,
        val onChangeSortOrder: () -> Unit,
    )

    /**
     * Position 0 is always drawn as the header, so the submitted list must start with the podcast.
     */
    override fun getItemViewType(position: Int) = if (position == 0) R.layout.podcast_show_header else R.layout.podcast_media_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.findViewById<TextView>(R.id.title).text = item.title
        holder.itemView.findViewById<TextView>(R.id.subtitle).text = item.subtitle
        holder.itemView.setOnClickListener { callback.onClick(item) }
        // Episode rows need only the title, subtitle and click; the rest binds the header.
        if (position != 0) return
        holder.itemView.findViewById<Button>(R.id.follow_button).apply {
            setText(if (item.followed == true) R.string.podcast_following else R.string.podcast_follow)
            setOnClickListener { handlers.followPodcast(item) }
        }
        holder.itemView.findViewById<SwitchCompat>(R.id.notification_switch).apply {
            // Cleared before isChecked is set, or binding a recycled row would fire the previous
            // listener as if the user had flipped the switch.
            setOnCheckedChangeListener(null)
            isChecked = item.notification == true
            // Only a followed podcast can switch its notifications; null counts as false for both
            // flags.
            isEnabled = item.followed == true
            setOnCheckedChangeListener { _, _ -> handlers.updatePodcastNotification(item) }
        }
        holder.itemView.findViewById<View>(R.id.sort_button).setOnClickListener { handlers.onChangeSortOrder() }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
