/*
 * A RecyclerView adapter base that leaves subclasses only to create holders and bind one item.
 * Create calls go to createViewHolder with an inflater made once from the context. Each bind hands
 * the item to bindItem and then sets a tap handler on the row. Items start as an empty list, so
 * counting and binding need no null checks.
 */
package app.base.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager

fun interface ItemClickListener<T> {
    fun onItemClick(v: View, item: T, position: Int)
}

/** A list of items of one kind; a tap on a row goes to [itemClickListener]. */
abstract class ItemListAdapter<T>(
    context: Context,
    val requestManager: RequestManager,
    private val itemClickListener: ItemClickListener<T>? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)

    var items: List<T> = emptyList()
        /**
         * The setter's JVM name is replaceItems, so Java sets the list with replaceItems(list)
         * while Kotlin assigns items directly. Assigning does not redraw; updateItems does both.
         */
        @JvmName("replaceItems") set

    abstract fun createViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder

    abstract fun bindItem(holder: RecyclerView.ViewHolder, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createViewHolder(layoutInflater, parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        bindItem(holder, item, position)
        // The handler is set even with no listener, and a tap then does nothing. The position sent
        // is the holder's at tap time, not the one bound.
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(it, item, holder.bindingAdapterPosition) }
    }

    fun getItem(position: Int): T = items[position]

    /** Shows [items] in place of the list shown. */
    open fun updateItems(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
}
