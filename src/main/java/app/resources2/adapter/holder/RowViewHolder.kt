package app.resources2.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class RowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
