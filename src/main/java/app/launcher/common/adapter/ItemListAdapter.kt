/*
 * A bind-only adapter base: the caller supplies the inflater, and subclasses create holders and
 * bind one item to one. Each bind first attaches the optional tap listener to the row. The context
 * is public for subclasses, and items stays null until set, with a count of 0 meanwhile.
 */
package app.launcher.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A list adapter over [items]: subclasses make the holders and bind one item to one. */
abstract class ItemListAdapter<T>(
    val context: Context,
    private val layoutInflater: LayoutInflater,
    private val itemClickListener: ItemClickListener<T>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun interface ItemClickListener<T> {
        fun onItemClick(view: View, item: T, position: Int)
    }

    var items: List<T>? = null

    fun getItem(position: Int): T = items!![position]

    override fun getItemCount(): Int = items?.size ?: 0

    abstract fun createViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun bindItem(holder: RecyclerView.ViewHolder, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createViewHolder(layoutInflater, parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Passes the position captured at bind, which stays as it was until the row is bound
        // again, even if rows move.
        itemClickListener?.let { listener -> holder.itemView.setOnClickListener { listener.onItemClick(it, item, position) } }
        bindItem(holder, item, position)
    }
}
