/*
 * Shows a help-and-support list: one header row followed by one row per topic, built from two
 * parallel string resource arrays. onCreate pairs topic ids with their display texts and wraps
 * them as adapter items. It then hands them to TopicsAdapter with a click listener that passes the
 * tapped topic's id to openTopic. The adapter picks each row's layout from the item's class and
 * binds the header title or the topic text. The toolbar's up button is routed to the back-pressed
 * dispatcher.
 */
package com.belmerix.news.lib.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.launcher.common.adapter.ItemListAdapter
import app.launcher.common.adapter.ItemListAdapter.ItemClickListener
import com.app.news.lib.R
import shared.app.news.activity.BaseActivity
import java.util.Arrays

class HelpAndSupportTopicsActivity : BaseActivity() {

    /**
     * Holds a fixed list built once in init. The header sits at position 0 and the topics follow
     * in the order given, so position n (n ≥ 1) is topic n − 1.
     */
    class TopicsAdapter(
        context: Context,
        header: HeaderItem,
        topics: Array<TopicItem>,
        listener: ItemClickListener<TopicItem>
    ) : ItemListAdapter<TopicsAdapter.Item>(
        context, LayoutInflater.from(context), null
    ) {
        private val listener: ItemClickListener<TopicItem>

        init {
            this.listener = listener
            val newItems =
                ArrayList<Item>(1 + topics.size)
            newItems.add(header)
            newItems.addAll(Arrays.asList(*topics))
            this.items = newItems
            notifyDataSetChanged()
        }

        /**
         * The two constants returned here must match those checked in createViewHolder. Any other
         * Item subclass falls back to the base adapter's type.
         */
        override fun getItemViewType(position: Int): Int {
            val item = getItem(position)

            return when (item) {
                is HeaderItem -> {
                    ITEM_VIEW_TYPE_HEADER
                }
                is TopicItem -> {
                    ITEM_VIEW_TYPE_TOPIC
                }
                else -> {
                    super.getItemViewType(position)
                }
            }
        }

        /**
         * The casts rely on getItemViewType pairing each holder kind with its item class. The
         * click listener is replaced on every bind and reports the position captured at bind time.
         */
        public override fun bindItem(holder: RecyclerView.ViewHolder, item: Item, position: Int) {
            when (holder) {
                is HeaderViewHolder -> {
                    holder.titleView.text = (item as HeaderItem).title
                }
                is TopicViewHolder -> {
                    holder.textView.text = (item as TopicItem).topic.text

                    holder.itemView.setOnClickListener { view ->
                        listener.onItemClick(view, item, position)
                    }
                }
                else -> {}
            }
        }

        /**
         * Only the header and topic types get a layout, and any other view type throws.
         */
        public override fun createViewHolder(
            layoutInflater: LayoutInflater, viewGroup: ViewGroup, viewType: Int
        ): BaseViewHolder {
            if (viewType == ITEM_VIEW_TYPE_HEADER) {
                val view = layoutInflater.inflate(
                    R.layout.activity_help_and_support_topics_header_item,
                    viewGroup,
                    false
                )
                return HeaderViewHolder(view)
            } else if (viewType == ITEM_VIEW_TYPE_TOPIC) {
                val view = layoutInflater.inflate(
                    R.layout.activity_help_and_support_topics_topic_item,
                    viewGroup,
                    false
                )
                return TopicViewHolder(view)
            } else {
                throw IllegalArgumentException("unrecognized view type, $viewType")
            }
        }

        abstract class Item

        class HeaderItem(val title: String) : Item()

        class TopicItem(val topic: BaseActivity.Topic) : Item()

        abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        class HeaderViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val titleView: TextView

            init {
                titleView = itemView.findViewById(R.id.text)
            }
        }

        class TopicViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val textView: TextView

            init {
                textView = itemView.findViewById(R.id.text)
            }
        }

        /**
         * Header and topic view types. These values are used only inside this adapter.
         */
        companion object {
            private const val ITEM_VIEW_TYPE_HEADER = 0

            private const val ITEM_VIEW_TYPE_TOPIC = 1
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_and_support_topics)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)

        val item: TopicsAdapter.HeaderItem =
            TopicsAdapter.HeaderItem(getString(R.string.help_and_support_header))
        val topicIds: Array<String> =
            getResources().getStringArray(R.array.help_and_support_topic_ids)
        val topicTexts: Array<String> =
            getResources().getStringArray(R.array.help_and_support_topic_texts)
        // zip stops at the shorter array, so 5 ids with 4 texts give 4 topics. Both arrays must
        // keep the same length and order for ids to pair with the right text.
        val topics: Array<BaseActivity.Topic> = topicIds.zip(topicTexts).map { (id, text) ->
                BaseActivity.Topic(id, text) }.toTypedArray()
        val items: Array<TopicsAdapter.TopicItem> = topics.map { TopicsAdapter.TopicItem(it) }.toTypedArray()

        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
        recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        val listener = object : ItemClickListener<TopicsAdapter.TopicItem> {
            override fun onItemClick(view: View, topicItem: TopicsAdapter.TopicItem, position: Int) {
                this@HelpAndSupportTopicsActivity.openTopic(topicItem.topic.id)
            }
        }
        recyclerView.setAdapter(TopicsAdapter(this, item, items, listener))
    }

    /**
     * The up arrow behaves like the system back action. Other menu items go to the base activity.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.getItemId()

        if (itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }
}
