/*
 * Robolectric tests of the source picker. It lists preset sources; tapping a row toggles its
 * selection; Continue saves the selected sources as user feeds, whose entries are then fetched;
 * the toolbar's skip action saves nothing. open() and tap() lay the list out at a fixed size, so a
 * view holder exists for every position and reflects the last tap.
 */
package com.belmerix.news

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.app.news.breaking.R
import com.belmerix.news.activity.PreferredSourcesSelectActivity
import com.belmerix.news.lib.model.RssFeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class PreferredSourcesSelectActivityTest : AppTest() {
    /**
     * Only feeds of TYPE_USER count, so any other stored feeds are ignored.
     */
    private fun userFeeds() = io { app.mRssFeedDao.getAllFeeds() }.filter { it.type == RssFeed.TYPE_USER }

    private fun open(): Pair<PreferredSourcesSelectActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(PreferredSourcesSelectActivity::class.java).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // An exact 1080 by 2000 layout is tall enough to bind all six rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        return activity to list
    }

    /**
     * The layout is redone after each click, so the holders show the new selected state.
     */
    private fun RecyclerView.tap(position: Int) {
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 2000)
    }

    @Test
    fun continueSavesTheTappedSourcesAsUserFeedsWhichThenSync() {
        val (activity, list) = open()
        val names = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.title).text.toString()
        }
        assertEquals(listOf("World Wire", "Daily Ledger", "Tech Current", "Sports Desk", "Market Watchtower", "Science Notes"), names)
        // Waits until the last source's logo has been requested. The list is copied under the
        // requests lock before it is searched.
        idleUntil { "logo.feedhub.example/sciencenotes.example.png" in synchronized(server.requests) { server.requests.toList() } }

        // Row 3 is tapped twice, so it ends unselected. Only rows 0 and 2 stay selected.
        list.tap(0); list.tap(2); list.tap(3); list.tap(3)
        assertTrue(list.findViewHolderForAdapterPosition(2)!!.itemView.isSelected)
        // An unselected row is drawn at a scale of 0.9.
        assertEquals(0.9f, list.findViewHolderForAdapterPosition(3)!!.itemView.scaleX)
        activity.findViewById<View>(R.id.continue_button).performClick()
        idleUntil { activity.isFinishing }

        val saved = userFeeds()
        // The saved feeds follow list order and use each source's feed URL.
        assertEquals(listOf("World Wire" to "https://feeds.worldwire.example/rss/top.xml",
            "Tech Current" to "https://feeds.techcurrent.example/rss/latest.xml"), saved.map { it.name to it.url })
        // Each saved feed must gain entries, which shows that saving also syncs it.
        idleUntil(20_000) { saved.all { io { app.mFeedEntryDao.getEntriesByFeedId(it.id) }.isNotEmpty() } }
    }

    @Test
    fun skipSavesNoFeeds() {
        val (activity, list) = open()
        list.tap(1)
        // Menu item id 0 is the skip action. It finishes the picker without saving the tapped row
        // 1.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(0, 0)
        idleUntil { activity.isFinishing }
        assertEquals(emptyList<RssFeed>(), userFeeds())
    }
}
