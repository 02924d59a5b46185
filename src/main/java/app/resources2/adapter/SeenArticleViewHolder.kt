/*
 * Caches the image, title, source icon, source name and publish-date views of a row, so each bind
 * only sets their contents.
 */
package app.resources2.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources2.R
import com.belmerix.news.lib.view.TimeAgoTextView

/**
 * The ViewHolder for a seen article in the [MyNewsAdapter].
 */
class SeenArticleViewHolder(itemView: View) : ArticleListHolder<SeenArticleItem>(itemView) {
    val imageView: ImageView = itemView.findViewById(R.id.image)
    val titleView: TextView = itemView.findViewById(R.id.title)
    val sourceIconView: ImageView = itemView.findViewById(R.id.source_icon)
    val sourceView: TextView = itemView.findViewById(R.id.source)
    /**
     * MyNewsAdapter's bind passes the entry's publish date to this view through setDate.
     */
    val publishDateView: TimeAgoTextView = itemView.findViewById(R.id.publish_date)
}
