/*
 * Lists the apps that accept a plain-text share and sends the article to the one the user picks.
 * The send intent carries the title as subject and the link as text; the package manager's matches
 * become rows of label, icon and component, and a tap fires a copy of that intent aimed at the
 * chosen component, then closes the screen.
 */
package com.belmerix.news.lib.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.adapter.ItemClickListener
import app.ui.listeners.ShareItemClickListener
import com.app.news.breaking.R
import com.belmerix.news.lib.model.FeedEntry
import shared.app.common.util.logEvent

/** Shares an article's link: a list of the apps that take it. */
class ShareArticleDialogActivity : AppCompatActivity() {

    class ShareAdapter(private val items: List<ShareItem>) : RecyclerView.Adapter<ShareAdapter.ViewHolder>() {
        /**
         * Assigned by the activity after the adapter is built; the adapter itself never calls it.
         */
        var itemClickListener: ItemClickListener? = null

        class ShareItem(val label: CharSequence, val icon: Drawable?, val component: ComponentName)

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val icon: ImageView = itemView.findViewById(R.id.image)
            val label: TextView = itemView.findViewById(R.id.title)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.activity_share_article_item, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.icon.setImageDrawable(item.icon)
            holder.label.text = item.label
            // A new listener is set on each bind, so a recycled row's click refers to the item now
            // shown in it.
            holder.itemView.setOnClickListener(ShareItemClickListener(this, item, holder))
        }

        override fun getItemCount() = items.size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an entry the screen closes before querying any apps.
        val entry = intent.getParcelableExtra<FeedEntry>(EXTRA_FEED_ENTRY) ?: return finish()
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, entry.title)
            .putExtra(Intent.EXTRA_TEXT, entry.link)
        // Flags 0 returns every activity matching ACTION_SEND for text/plain; if none match, the
        // list and the screen are empty.
        val targets = packageManager.queryIntentActivities(send, 0).map {
            ShareAdapter.ShareItem(it.loadLabel(packageManager), it.loadIcon(packageManager),
                ComponentName(it.activityInfo.packageName, it.activityInfo.name))
        }
        setContentView(R.layout.activity_share_article)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = ShareAdapter(targets).apply {
            itemClickListener = ItemClickListener { _, item, _ ->
                item as ShareAdapter.ShareItem
                logEvent("article_shared")
                // Copying leaves the shared send intent untouched for later taps, and the explicit
                // component skips the system chooser.
                startActivity(Intent(send).setComponent(item.component))
                finish()
            }
        }
    }

    companion object {
        private const val EXTRA_FEED_ENTRY = "feed_entry"

        @JvmStatic
        fun start(activity: Activity, feedEntry: FeedEntry) =
            activity.startActivity(Intent(activity, ShareArticleDialogActivity::class.java).putExtra(EXTRA_FEED_ENTRY, feedEntry))
    }
}
