/*
 * Holds the saved-sources row's nested list, progress bar and empty text, and starts in a loading
 * state that MyNewsAdapter's bind replaces.
 */
package app.resources2.adapter

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import shared.app.common.decoration.SpacingItemDecoration
import com.belmerix.launcher3.util.FeedEntryUtils
import app.resources2.R

/**
 * The ViewHolder for a [SavedSourcesItem] in the [MyNewsAdapter].
 */
class SavedSourcesViewHolder(itemView: View) : ArticleListHolder<SavedSourcesItem>(itemView) {
    val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
    val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
    val emptyText: TextView = itemView.findViewById(R.id.empty_text)

    init {
        //only add the item decoration once
        if (recyclerView.itemDecorationCount == 0) {
            // 8 dp, converted to pixels, is the spacing passed to the decoration.
            recyclerView.addItemDecoration(SpacingItemDecoration(FeedEntryUtils.dpToPx(8)))
        }
        // The spinner stays visible and the empty text hidden until onBindViewHolder sets both
        // from the nested adapter's count.
        progressBar.visibility = View.VISIBLE
        emptyText.visibility = View.GONE
    }
}
