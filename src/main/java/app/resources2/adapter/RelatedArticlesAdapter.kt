/*
 * Extends ArticleListAdapter with one extra row kind, a title header, for related-article lists. A
 * HeaderAdapterItem reports type 3, the same number that onCreateViewHolder and onBindViewHolder
 * treat as the header before handing every other case to the superclass. getLayoutResId supplies
 * this screen's layouts for types 0 and 1.
 */
package app.resources2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.resources2.R
import app.resources2.adapter.holder.RowViewHolder
import app.resources2.adapter.item.ListRow

class RelatedArticlesAdapter(context: Context, clickListener: ArticleListAdapter.ClickListener)
    : ArticleListAdapter(context, null, clickListener, null) {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup, viewType: Int): RowViewHolder {
        // view type 3 is the header
        return if (viewType == 3) {
            val view = layoutInflater.inflate(R.layout.ra_header_item, viewGroup, false)
            HeaderViewHolder(view)
        } else {
            super.onCreateViewHolder(layoutInflater, viewGroup, viewType)
        }
    }

    @LayoutRes
    override fun getLayoutResId(viewType: Int): Int {
        return when (viewType) {
            0 -> R.layout.ra_article_item
            1 -> R.layout.ra_article_small_item
            else -> throw IllegalArgumentException("unrecognized view type, ${viewType}")
        }
    }

    override fun onBindViewHolder(holder: RowViewHolder, item: ListRow, position: Int){
        if (holder is HeaderViewHolder) {
            val headerItem = item as HeaderAdapterItem
            holder.titleView.text = headerItem.title
        } else {
            super.onBindViewHolder(holder, item, position)
        }
    }

    class HeaderViewHolder(itemView: View) : RowViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.title)
    }

    class HeaderAdapterItem(val title: String?) : ListRow {
        override val type: Int
            get() = 3

        /**
         * Equality depends on the title alone, with null equal to null, so two headers with the
         * same title count as the same row; hashCode agrees by returning 0 for a null title.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as HeaderAdapterItem

            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            return title?.hashCode() ?: 0
        }

    }
}
