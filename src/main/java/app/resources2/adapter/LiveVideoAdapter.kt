/*
 * Binds YouTube VideoItem results into RecyclerView rows that show a thumbnail, a title and a
 * channel name. ItemListAdapter is given the image request manager from FeedEntryUtils and the
 * click listener. This class only inflates fragment_live_news_video_item rows and fills a
 * VideoViewHolder's three views from the item's snippet.
 */
package app.resources2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.ItemClickListener
import app.base.adapter.ItemListAdapter
import com.belmerix.launcher3.util.FeedEntryUtils
import app.resources2.R
import com.google.youtube.v3.model.VideoItem

class LiveVideoAdapter(context: Context, listener: ItemClickListener<VideoItem>)
    : ItemListAdapter<VideoItem, LiveVideoAdapter.VideoViewHolder>(context, FeedEntryUtils.requestManager(context), listener) {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup, viewType: Int): VideoViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the root's layout params are resolved.
        val view = layoutInflater.inflate(R.layout.fragment_live_news_video_item, viewGroup, false)
        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, item: VideoItem, position: Int) {
        // The fallback below tries high, medium, standard and default in turn, so maxres is used
        // only when every other size is null.
        val snippet = item.snippet

        // use the best available thumbnail size
        val thumbnail = snippet.thumbnails.high
                ?: item.snippet.thumbnails.medium
                ?: item.snippet.thumbnails.standard
                ?: item.snippet.thumbnails.default
                ?: item.snippet.thumbnails.maxres

        // With no thumbnail, a pending load for a recycled row is cleared and the placeholder
        // replaces whatever image it held before.
        if (thumbnail != null) {
            // Loading into the holder's view replaces any image left from an earlier video bound
            // to this recycled holder.
            requestManager.load(thumbnail.url)
                    .into(holder.thumbnailView)
        } else {
            requestManager.clear(holder.thumbnailView)
            holder.thumbnailView.setImageResource(R.drawable.ic_placeholder_loading)
        }
        holder.titleView.text = snippet.title
        // Both texts read the same snippet object; the title goes through the local val and the
        // channel goes through item.snippet.
        holder.channelView.text = item.snippet.channelTitle

    }

    class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder, so each bind only sets values.
         */
        val thumbnailView: ImageView = itemView.findViewById(R.id.video_thumbnail)
        val titleView: TextView = itemView.findViewById(R.id.video_title)
        val channelView: TextView = itemView.findViewById(R.id.video_channel)
    }
}
