/*
 * On click, builds a nested adapter for the replies under this comment, records it, shows the
 * inner list and hides the thread toggle.
 */
package app.ui.listeners

import android.view.View
import com.google.firebase.firestore.DocumentReference
import com.belmerix.news.lib.activity.DocCommentsListActivity

class ShowCommentThreadListener(
    val holder: DocCommentsListActivity.DocCommentsListAdapter.CommentViewHolder,
    val reference: DocumentReference
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.innerRecyclerView.adapter =
            holder.outerAdapter.adapterProvider(
                reference.collection("comments"),
                holder.outerAdapter.threadDepth + 1
            ).also {
                // Keyed by the comment reference, so a second click replaces the earlier adapter
                // for that comment.
                holder.outerAdapter.adaptersByReference[reference] = it
            }
        holder.innerRecyclerView.visibility = View.VISIBLE
        holder.commentThread.visibility = View.GONE
    }
}
