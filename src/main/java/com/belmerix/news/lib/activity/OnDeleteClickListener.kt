/*
 * Relays one row's delete click to the blocked-sources adapter's listener.
 */
package com.belmerix.news.lib.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.news.lib.model.NewsSource

/** The delete button of a blocked source's row: hands the source to the list's listener, which unblocks it. */
class OnDeleteClickListener(
    private val adapter: BlockedSourcesActivity.BlockedSourcesAdapter,
    private val item: NewsSource,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    /**
     * The position is read when the click happens, not at bind time, so it reflects later list
     * changes; it is RecyclerView.NO_POSITION (-1) once the row is no longer bound.
     */
    override fun onClick(v: View) = adapter.listener.onItemClick(v, item, holder.bindingAdapterPosition)
}
