/*
 * Forwards a click on a share row to the adapter's optional item listener, passing the clicked
 * item and the holder's position.
 */
package app.ui.listeners

import android.view.View
import app.core.adapter.ItemClickListener
import com.belmerix.news.lib.activity.ShareArticleDialogActivity

class ShareItemClickListener(
    val owner: ShareArticleDialogActivity.ShareAdapter,
    val item: ShareArticleDialogActivity.ShareAdapter.ShareItem,
    val viewHolder: ShareArticleDialogActivity.ShareAdapter.ViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val listener: ItemClickListener? = owner.itemClickListener
        listener?.onItemClick(
            view = v,
            item = item,
            position = viewHolder.bindingAdapterPosition,
        )
    }
}
