/*
 * Shows the user's blocked news sources in a list and lets each entry's blocked flag be flipped.
 * The activity observes the blocked-source query exposed through the view model's DAO and pushes
 * each emitted list into BlockedSourcesAdapter, which diffs it against its current items. Row
 * clicks reach toggleNewsSourceBlocked through the ItemClickListener interface; it flips the flag,
 * saves the source through the view model inside a lifecycle coroutine and shows a snackbar. A
 * data observer on the adapter shows or hides the empty view from the item count whenever its
 * onChanged fires.
 */
package com.belmerix.news.lib.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.belmerix.launcher3.ads.LifecycleAwareNativeAdView
import com.belmerix.news.lib.R
import app.news.article.FeedLoader
import com.belmerix.news.lib.model.NewsSource

import timber.log.Timber

import kotlinx.coroutines.launch

import app.base.list.ItemClickListener
import app.base.list.ItemListAdapter
import com.belmerix.common.widget.SimpleAdapterDataObserver
import com.belmerix.launcher3.util.FeedEntryUtils
import dagger.hilt.android.AndroidEntryPoint
import shared.app.common.util.logException
import shared.app.common.util.showToast
import shared.app.news.activity.BaseActivity

/**
 * The annotation names BaseActivity as the real base class, and the activity extends the
 * Hilt-produced parent built on top of it, so injected members are ready inside onCreate.
 */
@AndroidEntryPoint(BaseActivity::class)
class BlockedSourcesActivity : Hilt_BlockedSourcesActivity(), ItemClickListener<NewsSource> {

    /**
     * Scoped to this activity, created lazily on first access in onCreate and kept across
     * configuration changes.
     */
    private val viewModel by viewModels<NewsSourcesViewModel>()

    private lateinit var adapter: BlockedSourcesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is built before setContentView; the empty view is looked up on each
        // change, and the safe call keeps a missing view from failing.
        adapter = BlockedSourcesAdapter(this, this).apply {
            registerAdapterDataObserver(object : SimpleAdapterDataObserver() {
                override fun onChanged() {
                    findViewById<View>(R.id.empty)?.visibility = if (itemCount == 0) View.VISIBLE else View.GONE
                }
            })
        }

        setContentView(R.layout.activity_blocked_sources)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<LifecycleAwareNativeAdView>(R.id.native_banner).makeRequest(lifecycle)

        findViewById<RecyclerView>(R.id.recycler_view).apply {
            addItemDecoration(DividerItemDecoration(this@BlockedSourcesActivity, DividerItemDecoration.VERTICAL))
            adapter = this@BlockedSourcesActivity.adapter
        }

        // The activity is the lifecycle owner, so updates stop after destruction; each emission
        // replaces the whole adapter list, and that replacement is what makes removed or newly
        // blocked sources appear or vanish.
        viewModel.newsSourceDao.getBlockedSources().observe(this, Observer {
            adapter.updateItems(it.toList())
        })

        // A source handed in through the "source" extra has its blocked flag flipped when the
        // screen first opens, not again when it is recreated.
        if (savedInstanceState == null) intent?.getParcelableExtra<NewsSource>("source")?.let { toggleNewsSourceBlocked(it) }
    }

    /**
     * Member Functions
     */

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is the up arrow enabled above; sending it to the back dispatcher makes it act
        // exactly like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onItemClick(v: View, item: NewsSource, position: Int) {
        toggleNewsSourceBlocked(item)
    }

    /**
     * Runs on the lifecycle scope, so the work is cancelled with the activity. Example: a source
     * with blocked = true is clicked, becomes false and is saved, the query drops it and a
     * snackbar with undo appears; undo flips it to true, saves it again and shows the named
     * "blocked" snackbar.
     */
    private fun toggleNewsSourceBlocked(newsSource: NewsSource) {
        lifecycleScope.launch {
            runCatching {
                // The flag is changed on the shared object before the save, so the snackbar branch
                // and the failure handler both read the new value.
                newsSource.blocked = !newsSource.blocked
                viewModel.insert(newsSource)
                if (!newsSource.blocked) {
                    Snackbar.make(findViewById(R.id.snackbar_container), R.string.item_removed, Snackbar.LENGTH_LONG).run {
                        // Undo toggles the same source back to blocked
                        setAction(R.string.undo_loud) {
                            toggleNewsSourceBlocked(newsSource)
                        }
                        show()
                    }
                } else {
                    val message = getString(R.string.blocked_sources_snackbar, newsSource.name)
                    Snackbar.make(findViewById(R.id.snackbar_container), message, Snackbar.LENGTH_LONG).show()
                }
            }.onFailure { e ->
                Timber.e("toggleNewsSourceBlocked: error. %s", e.message)
                // Because the flag is already flipped here, !blocked marks a failed unblock; only
                // that case gets a toast and a logged exception, while a failed block is only
                // written to Timber.
                if (!newsSource.blocked) {
                    showToast(this@BlockedSourcesActivity, R.string.toast_an_error_occurred)
                    this@BlockedSourcesActivity.logException(throwable = RuntimeException("error unblocking source", e))
                }
            }
        }
    }

    /**
     * Nested Classes
     */

    class BlockedSourcesAdapter(
        context: Context,
        val listener: ItemClickListener<NewsSource>
    ) : ItemListAdapter<NewsSource>(context, FeedEntryUtils.requestManager(context), null) {

        /**
         * The same drawable is used for the loading, error and fallback states, so the icon slot
         * is never left blank.
         */
        override fun bindItem(holder: RecyclerView.ViewHolder, item: NewsSource, position: Int) {
            holder as SourceViewHolder
            requestManager
                .load(FeedLoader.faviconUri(item.url))
                .placeholder(R.drawable.favicons)
                .error(R.drawable.favicons)
                .fallback(R.drawable.favicons)
                .into(holder.icon)

            holder.name.text = item.name
            holder.url.text = item.url

            // A fresh listener is set on every bind so a recycled row's delete button refers to
            // the item now bound to it.
            holder.delete.setOnClickListener(OnDeleteClickListener(this, item, holder))
        }

        override fun createViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup, viewType: Int): SourceViewHolder {
            return SourceViewHolder(layoutInflater.inflate(R.layout.activity_blocked_sources_item, viewGroup, false))
        }

        /**
         * The diff runs synchronously on the calling thread with move detection on. Contents are
         * compared with item equality, so a changed source is treated as a different item and
         * shows up as a removal plus an insertion, not an in-place update.
         */
        override fun updateItems(items: List<NewsSource>) {
            val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {

                override fun getOldListSize(): Int {
                    return itemCount
                }

                override fun getNewListSize(): Int {
                    return items.size
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return areItemsTheSame(oldItemPosition, newItemPosition)
                }

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return getItem(oldItemPosition) == items[newItemPosition]
                }

            }, true)
            // getItem in the callback reads the old list, so items must be replaced only after the
            // diff is calculated and before updates are dispatched, which makes the adapter report
            // the new positions.
            this.items = items
            diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
        }

        /**
         * Holds the row's views once so bindItem avoids repeated lookups; the ids and types must
         * match activity_blocked_sources_item.
         */
        class SourceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val icon: ImageView = itemView.findViewById(R.id.icon)
            val name: TextView = itemView.findViewById(R.id.name)
            val url: TextView = itemView.findViewById(R.id.url)
            val delete: ImageView = itemView.findViewById(R.id.delete)
        }
    }

    companion object

}
