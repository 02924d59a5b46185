/*
 * Onboarding screen that lists the preferred sources from PreferredSourcesHelper and lets the user
 * mark some of them and save them. SourcesAdapter holds the source list and a SparseBooleanArray
 * of selected positions, and SourceClickListener receives the adapter and the bound position.
 * onBindViewHolder draws selected items full size and in colour, and the others shrunk and grey.
 * Continue turns the marked positions into UserRssFeed objects and passes them to the view model's
 * saveFeeds, with ContinueObserver watching the returned LiveData. The Skip menu item calls
 * saveFeeds(null) and watches the result with SkipObserver.
 */
package com.belmerix.news.activity

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.util.keyIterator
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.app.news.breaking.R
import com.belmerix.news.lib.fragment.MyNewsViewModel
import com.belmerix.news.lib.model.FeedSearchResult
import com.belmerix.news.lib.model.UserRssFeed
import shared.app.common.decoration.SpacingItemDecoration
import shared.app.common.util.dpToPx
import shared.app.common.util.imageLoader
import shared.app.news.activity.ContinueObserver
import shared.app.news.activity.SkipObserver
import shared.app.news.activity.SourceClickListener
import shared.app.news.activity.ToolbarActivity
import shared.app.news.feature.sources.PreferredSourcesHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ToolbarActivity::class)
class PreferredSourcesSelectActivity : Hilt_PreferredSourcesSelectActivity(){

    /**
     * Scoped to this activity and created lazily on first use, which happens in the click
     * handlers.
     */
    private val viewModel by viewModels<MyNewsViewModel>()

    class SourcesAdapter(context: Context) : RecyclerView.Adapter<SourcesAdapter.SourceViewHolder>() {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        var sources: List<FeedSearchResult>? = null
        // Keys are adapter positions; readers below check the stored value rather than just
        // whether a key is present.
        val selectedPositions = SparseBooleanArray()

        override fun getItemCount(): Int {
            return sources?.size ?: 0
        }

        override fun onBindViewHolder(holder: SourceViewHolder, position: Int) {
            // Asserted non-null because getItemCount returns 0 while sources is null, so binding
            // only happens once a list has been set.
            val sources = sources!!

            val source = sources[position]
            // Positions that were never written read as unselected.
            val selected = selectedPositions[position, false]

            holder.itemView.imageLoader()
                .load(source.icon)
                .into(holder.image)
            // Unselected sources are shown in grayscale
            holder.image.colorFilter = if(selected) null else {
                // Saturation 0 removes all colour, giving the grey look; selected items get a null
                // filter so the icon shows as loaded.
                ColorMatrix().apply {
                    setSaturation(0.0f)
                }.run { ColorMatrixColorFilter(this) }
            }

            holder.title.text = source.name

            // Animates the scale change below; the item view must be a ViewGroup or this cast
            // throws.
            TransitionManager.beginDelayedTransition(holder.itemView as ViewGroup, null)
            holder.itemView.scaleX = if (selected) 1f else 0.9f
            holder.itemView.scaleY = if (selected) 1f else 0.9f

            holder.itemView.isSelected = selected

            // A new listener is attached on every bind, tied to this adapter and the position
            // being bound.
            holder.itemView.setOnClickListener(SourceClickListener(this, position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SourceViewHolder {
            val view = inflater.inflate(R.layout.activity_preferred_sources_select_item, parent, false)
            return SourceViewHolder(view)
        }

        class SourceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val image: ImageView = itemView.findViewById(R.id.image)
            val title: TextView = itemView.findViewById(R.id.title)
        }
    }

    var adapter: SourcesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is filled before the layout is set, so it already holds data when it is
        // attached to the recycler.
        adapter = SourcesAdapter(this).also {
            it.sources = PreferredSourcesHelper.loadPreferredSources(this)
            it.notifyDataSetChanged()
        }

        setContentView(R.layout.activity_preferred_sources_select)
        setToolbar(findViewById(R.id.toolbar))
        findViewById<RecyclerView>(R.id.recycler_view)?.let { recycler ->
            recycler.addItemDecoration(SpacingItemDecoration(8.dpToPx()))
            recycler.adapter = adapter
        }
        findViewById<View>(R.id.continue_button)?.let { btn ->
            btn.setOnClickListener {
                // Keeps only keys whose value is true, in ascending key order. Each key maps back
                // to its source and then to a UserRssFeed with id 0 and the source's name, link
                // and icon. For example, selections {1: true, 3: false} give one feed built from
                // sources[1]. feeds is null only when adapter is null.
                val feeds = adapter?.let {
                    it.selectedPositions.keyIterator().asSequence().filter {
                        i -> it.selectedPositions[i, false]
                    }.map { i ->
                        it.sources!![i]
                    }.toList()
                }?.map {
                    UserRssFeed(0, it.name, it.link, it.icon)
                }
                // Both an empty list and null can reach saveFeeds from here unchanged.
                val liveData = viewModel.saveFeeds(feeds)
                liveData.observe(this, ContinueObserver(liveData, this, this, feeds))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Item id 0 is the one matched in onOptionsItemSelected; the title is a literal string,
        // not a resource.
        menu?.add(0, 0, 0, "Skip")?.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            0->{
                // Skipping passes null where continue passes a list, even when that list is empty.
                viewModel.saveFeeds(null).let {liveData ->
                    liveData.observe(this, SkipObserver(liveData, this, this))
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
