/*
 * Leaves subclasses only to inflate and bind rows. The framework's create call is passed on with
 * one inflater made from the constructor's context. Each bind first fetches the item, then
 * attaches the optional tap listener to the row, then calls the subclass's bind. updateItems
 * replaces the list whole and redraws every row.
 */
package app.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager

/** A tap on a row of an [ItemListAdapter]. */
fun interface ItemClickListener<in T> {
    fun onItemClicked(view: View, item: T, position: Int)
}

/** A list of [items] with holders of one type; images load through [requestManager], row taps go to the listener. */
abstract class ItemListAdapter<T, VH : RecyclerView.ViewHolder>(
    context: Context,
    val requestManager: RequestManager,
    private val listener: ItemClickListener<T>?
) : RecyclerView.Adapter<VH>() {

    private val layoutInflater = LayoutInflater.from(context)

    var items: List<T>? = null

    /**
     * Throws while items is null. getItemCount gives 0 then, so no row is bound before a list is
     * set.
     */
    fun getItem(position: Int): T = items!![position]

    override fun getItemCount() = items?.size ?: 0

    abstract fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup, viewType: Int): VH

    abstract fun onBindViewHolder(holder: VH, item: T, position: Int)

    /** Shows [items] in place of the current ones. */
    open fun updateItems(items: MutableList<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = onCreateViewHolder(layoutInflater, parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        // Reports the item captured at bind but the holder's position at tap time. The two can
        // differ once rows move without a rebind.
        listener?.let { l -> holder.itemView.setOnClickListener { l.onItemClicked(it, item, holder.bindingAdapterPosition) } }
        onBindViewHolder(holder, item, position)
    }
}
