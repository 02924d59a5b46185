/*
 * Runs Robolectric tests on the location pickers: the local feed's locality search, the
 * current-location row, a place without a locality, and the places overlay. Each test builds the
 * picker activity and types through the type helper. It then waits with idleUntil until the shared
 * mock server has recorded a request or the adapter has rows. Last, it clicks a row after a forced
 * layout and reads the result code and intent that shadowOf captured. The requested helper holds
 * the request list's monitor while it scans, because it is polled repeatedly inside wait loops.
 */
package com.belmerix.news

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.news.breaking.R
import com.belmerix.launcher3.activity.PlacesOverlayActivity
import com.belmerix.launcher3.geolocation.LocationResult
import com.belmerix.launcher3.util.FeedEntryUtils
import com.belmerix.news.lib.activity.CustomContentActivity
import com.belmerix.news.lib.activity.LocationSearchActivity
import com.belmerix.news.lib.fragment.FeedContainerFragment
import com.belmerix.news.lib.model.RssFeed
import com.belmerix.news.lib.ui.LocationResultsObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.time.Duration

@RunWith(AppTestRunner::class)
class LocationPickerTest : AppTest() {

    /**
     * Returns true if any recorded request matches the predicate, scanning the list while holding
     * its monitor.
     */
    private fun requested(match: (String) -> Boolean) = synchronized(server.requests) { server.requests.any(match) }

    /**
     * RecyclerView creates no child views until it is measured and laid out. The fixed 1080 by
     * 4000 bounds let rows be bound, so getChildAt(0) and performClick work. Only rows that fit in
     * those bounds are returned.
     */
    private fun RecyclerView.texts(): List<String> {
        measure(0, 0); layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(android.R.id.text1).text.toString() }
    }

    /**
     * After setting the text, the main looper clock is advanced by 400 ms. Any delayed work posted
     * because the text changed runs before the test checks the recorded requests.
     */
    private fun Activity.type(text: String) {
        findViewById<EditText>(R.id.edit_text).setText(text)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    @Test
    fun theLocalTabsLocalityItemPicksThePlaceOfTheLocalFeed() {
        val main = Robolectric.buildActivity(CustomContentActivity::class.java, CustomContentActivity.createIntent(app)).setup().get()
        // The local feed is seeded asynchronously, so the test waits until the DAO counts at least
        // one local-type feed before looking it up.
        idleUntil { io { app.mRssFeedDao.countByType(RssFeed.TYPE_LOCAL) } > 0 }
        val local = io { app.mRssFeedDao.getAllFeeds() }.first { it.type == RssFeed.TYPE_LOCAL }
        lateinit var page: FeedContainerFragment
        // ViewPager2 tags page fragments "f" plus the item id and only creates them near the
        // current page. Each failed lookup steps the pager one page forward. The lambda becomes
        // true only once page has been assigned.
        idleUntil {
            val found = main.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.findFragmentByTag("f${local.id}")
            if (found == null) main.findViewById<ViewPager2>(R.id.view_pager).run { setCurrentItem(currentItem + 1, false) }
            (found as? FeedContainerFragment)?.also { page = it } != null
        }
        // The locality item must be handled (returning true) and must start the picker for a
        // result. That recorded request is later replayed into main.
        assertTrue(page.onOptionsItemSelected(RoboMenuItem(R.id.item_locality)))
        val request = shadowOf(main).nextStartedActivityForResult
        // The picker is built from the recorded intent so it gets the same extras main sent.
        val picker = Robolectric.buildActivity(LocationSearchActivity::class.java, request.intent).setup().get()

        // Two letters must not reach the autocomplete endpoint. Four letters must, and the query
        // appears lowercased as q=port.
        picker.type("po")
        assertTrue(!requested { it.startsWith("api.geo.example/autocomplete") })
        picker.type("Port")
        val list = picker.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue(requested { it.startsWith("api.geo.example/autocomplete?q=port") })
        // texts is called only for its layout pass, so that row 0 exists to click.
        list.texts()
        list.getChildAt(0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("Portland OR", shadowOf(picker).resultIntent.getStringExtra("locality"))

        // Clearing first means the final wait can only succeed on a request made after the result
        // reaches main.
        server.requests.clear()
        // Delivering the picker's result to main should store "Portland OR" under
        // launcher.locality and then trigger a request containing "Portland".
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals("Portland OR", FeedEntryUtils.getPrefs(app).getString("launcher.locality", null))
        idleUntil { requested { "Portland" in it } }
    }

    @Test
    fun theCurrentLocationShowsOnceLocationIsGranted() {
        // This picker is built before any location permission is granted, so its list starts with
        // no rows.
        val picker = Robolectric.buildActivity(LocationSearchActivity::class.java).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(0, list.adapter!!.itemCount)

        // Both location permissions are granted and the shadow LocationManager gets an enabled GPS
        // provider with a last known fix stamped now. A second picker is built only after these
        // are in place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 45.52; longitude = -122.67; time = System.currentTimeMillis()
        })
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val granted = Robolectric.buildActivity(LocationSearchActivity::class.java).setup().get()
        val rows = granted.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { (rows.adapter?.itemCount ?: 0) > 0 }
        // Exactly one row is expected, the current location shown as "Portland".
        assertEquals(listOf("Portland"), rows.texts())
    }

    @Test
    fun aPlaceWithoutALocalityLeavesThePickerOpen() {
        val picker = Robolectric.buildActivity(LocationSearchActivity::class.java).setup().get()
        // The LiveData only fills the constructor argument. onChanged is called directly with one
        // result that has an admin area and country code but no locality.
        val found = androidx.lifecycle.MutableLiveData<Result<List<LocationResult>>>()
        LocationResultsObserver(found, picker, picker).onChanged(Result.success(listOf(LocationResult(adminArea = "OR", countryCode = "US"))))
        val list = picker.findViewById<RecyclerView>(R.id.recycler_view)
        // Laying out creates the row. Clicking a place with no locality must leave the picker
        // running.
        list.texts()
        list.getChildAt(0).performClick()
        assertFalse(picker.isFinishing)
    }

    @Test
    fun thePlacePickerAutocompletesAfterThreeCharactersAndReturnsThePick() {
        // The overlay picker makes no autocomplete request for two letters but does for three. It
        // returns the pick as a serializable LocationResult under "location_result" rather than as
        // a locality string.
        val picker = Robolectric.buildActivity(PlacesOverlayActivity::class.java, Intent(app, PlacesOverlayActivity::class.java)).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recycler_view)
        picker.type("Mi")
        assertTrue(!requested { it.startsWith("api.geo.example/autocomplete") })
        picker.type("Mia")
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Miami", list.texts().first())
        list.getChildAt(0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("Miami", (shadowOf(picker).resultIntent.getSerializableExtra("location_result") as LocationResult).locality)
    }
}
