/*
 * Lets the user pick a place, either by typing a query or by using the device's current location,
 * and returns the chosen place as a "locality" string extra with RESULT_OK. Typing is debounced
 * through a main-thread Handler: each change cancels the scheduled Runnable and, for long enough
 * input, stores a normalized pendingQuery and reschedules the search. performSearch passes that
 * query to the view model and observes its autocomplete results with LocationResultsObserver.
 * Location permission gates queryLocation, which fills in address. refreshAdapterItems rebuilds
 * the list from address and results, and an adapter observer switches the ViewSwitcher child.
 */
package com.belmerix.news.lib.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import app.base.list.ItemClickListener
import com.belmerix.common.widget.SimpleAdapterDataObserver
import com.belmerix.launcher3.activity.LocationSelectViewModel
import com.belmerix.launcher3.geolocation.LocationResult
import com.belmerix.launcher3.geolocation.LocationService
import com.belmerix.news.lib.R
import com.belmerix.news.lib.ui.LocationResultsObserver
import com.belmerix.news.lib.ui.LocationSearchAdapter
import kotlinx.coroutines.launch
import shared.app.news.activity.BaseActivity
import timber.log.Timber
import java.util.Locale

class LocationSearchActivity : BaseActivity() {
    companion object {
        /**
         * Matched in onRequestPermissionsResult to recognize the answer to the fine-location
         * request made by the allow button.
         */
        private const val LOCATION_REQUEST_CODE = 1000
        /**
         * Debounce window: a search runs only after 300 ms pass with no further text change.
         */
        private const val INPUT_DELAY_MS = 300L
        /**
         * Non-empty input shorter than this schedules nothing; "ab" is ignored, "abc" is searched.
         */
        private const val MIN_QUERY_LEN = 3
    }

    private val viewModel: LocationSelectViewModel by viewModels()
    private var allowButton: Button? = null
    private var switcher: ViewSwitcher? = null
    internal var progressBar: ProgressBar? = null
    private var adapter: LocationSearchAdapter? = null
    lateinit var locationService: LocationService
    /**
     * Current-location address from the last successful queryLocation; while set, it becomes the
     * first list entry.
     */
    private var address: Address? = null
    /**
     * Internal, so code elsewhere in the module can assign results before calling
     * refreshAdapterItems.
     */
    internal var results: List<LocationResult>? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance is kept so that removeCallbacks can cancel a search that was
     * scheduled earlier.
     */
    private val searchRunnable = Runnable { performSearch() }
    /**
     * Holds only the latest normalized query, so a delayed search uses the last text typed rather
     * than the text present when it was scheduled.
     */
    private var pendingQuery: String? = null

    /**
     * Builds the list in a fixed order: the current-location item if address is known, then one
     * item per result plus a single footer, the last two only when results has entries. With
     * address set and two results, the list holds four items. Replacing the whole list and calling
     * notifyDataSetChanged also fires the observer that chooses the switcher child.
     */
    internal fun refreshAdapterItems() {
        val items: MutableList<LocationSearchAdapter.Item> = ArrayList()
        address?.let {
            adapter?.run { items.add(LocationSearchAdapter.CurrentLocationItem(it)) }
        }
        if (!results.isNullOrEmpty()) {
            results?.forEach { location ->
                adapter?.run { items.add(LocationSearchAdapter.LocationItem(location)) }
            }
            adapter?.run {
                items.add(LocationSearchAdapter.FooterItem())
            }
        }
        adapter?.run {
            this.items = items
            notifyDataSetChanged()
        }
    }

    private fun performSearch() {
        // Does nothing when no query has been stored yet.
        pendingQuery?.let { query: String ->
            viewModel.run {
                // Observes the view model's results for this activity's lifecycle, then asks the
                // view model to run the query.
                autocompleteResults.observe(this@LocationSearchActivity, LocationResultsObserver(autocompleteResults, this@LocationSearchActivity, this@LocationSearchActivity))
                autocomplete(query)
            }
        }
    }

    /**
     * With updateQuery false, this only adds the current-location entry to the list. With true, it
     * also searches for that place's locality, or its subLocality when the locality is empty. Does
     * nothing without fine location permission; errors are logged and hide the progress bar.
     */
    private fun queryLocation(updateQuery: Boolean) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Timber.w("onQueryLocation: location permission not granted")
            return
        }

        // Shown before the asynchronous fetch. Only the error branch and the no-search branch hide
        // it here; the search branch leaves it visible.
        progressBar?.visibility = View.VISIBLE
        lifecycleScope.launch {
            try {
                // Suspends inside lifecycleScope, so the fetch is cancelled if the activity is
                // destroyed.
                val details: LocationResult = locationService.getLocationResult()

                val location = details.toAddress()
                address = location
                if (!updateQuery) {
                    progressBar?.visibility = View.GONE
                    refreshAdapterItems()
                } else {
                    pendingQuery = location.run {
                        if (!locality.isNullOrEmpty()) locality else subLocality
                    }
                    performSearch()
                }
            } catch (err: Throwable) {
                progressBar?.visibility = View.GONE
                Timber.e("onQueryLocation: error. %s", err.message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        locationService = LocationService.getInstance(applicationContext)
        // Leaving by back or up without picking an item therefore reports RESULT_CANCELED.
        setResult(RESULT_CANCELED)

        adapter = LocationSearchAdapter(this, object : ItemClickListener<LocationSearchAdapter.Item> {
            override fun onItemClick(v: View, item: LocationSearchAdapter.Item, position: Int) {
                // The text is the locality, with adminArea appended only for US addresses. For
                // example, locality Austin, countryCode "US" and adminArea Texas give "Austin
                // Texas", while a non-US address gives just its locality. A missing locality
                // returns from the handler, and a footer click leaves text null.
                var text: String? = null
                if (item is LocationSearchAdapter.LocationItem) {
                    val address = item.result.toAddress()
                    val sb = StringBuilder(address.locality ?: return)
                    if (Locale.US.country == address.countryCode && !TextUtils.isEmpty(address.adminArea)) {
                        sb.append(" ").append(address.adminArea)
                    }
                    text = sb.toString()
                } else if (item is LocationSearchAdapter.CurrentLocationItem) {
                    val address = item.address
                    val sb = StringBuilder(address.locality ?: return)
                    if (Locale.US.country == address.countryCode && !TextUtils.isEmpty(address.adminArea)) {
                        sb.append(" ").append(address.adminArea)
                    }
                    text = sb.toString()
                }

                // An item that yields no text, or has no locality, leaves the activity open.
                if (!TextUtils.isEmpty(text)) {
                    val intent = Intent()
                        .putExtra("locality", text)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        })
        // Shows child 1 while the adapter has any items, and child 0 when it is empty.
        adapter!!.registerAdapterDataObserver(object : SimpleAdapterDataObserver() {
            override fun onChanged() {
                switcher?.displayedChild = if (adapter!!.itemCount > 0) 1 else 0
            }
        })

        setContentView(R.layout.activity_location_search)

        // Pads the app bar by the top system inset. The listener removes itself on its first call,
        // so the padding is applied only once.
        findViewById<AppBarLayout>(R.id.app_bar).let { appBarLayout ->
            appBarLayout.setOnApplyWindowInsetsListener { _, insets ->
                appBarLayout.setOnApplyWindowInsetsListener(null)
                appBarLayout.setPadding(0, insets.systemWindowInsetTop, 0, 0)
                insets
            }
        }

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
        recyclerView.adapter = adapter

        val editText: EditText = findViewById(R.id.edit_text)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Every change cancels the scheduled search. Clearing the field empties the results at
            // once, and lengths of one or two only cancel. The length check is made before
            // trimming, so "ab " schedules a search for "ab".
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                handler.removeCallbacks(searchRunnable)
                if (s.isEmpty()) {
                    results = emptyList()
                    refreshAdapterItems()
                } else if (s.length >= MIN_QUERY_LEN) {
                    pendingQuery = s.toString().trim().lowercase(Locale.getDefault())
                    handler.postDelayed(searchRunnable, INPUT_DELAY_MS)
                }
            }
        })
        editText.requestFocus()

        // Read once here; it sets the instruction text, the allow button's visibility and the
        // first switcher child.
        val canAccessLocation =
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val onClickListener = View.OnClickListener {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_REQUEST_CODE
            )
        }

        findViewById<TextView>(R.id.text_instruction).let {
            it.text = if (canAccessLocation)
                "Search for a location by\n city name or ZIP code" else "Enable Location access for\nlocal news in your current area"
        }
        progressBar = findViewById(R.id.progress_bar)
        allowButton = findViewById<Button>(R.id.button_allow).also {
            it.visibility = if (canAccessLocation) View.GONE else View.VISIBLE
            it.setOnClickListener(onClickListener)
        }
        switcher = findViewById<ViewSwitcher>(R.id.view_switcher).apply {
            // With permission, the switcher starts on child 1 even before any items exist.
            displayedChild = if (canAccessLocation) 1 else 0
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // The toolbar's up arrow behaves like back.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Stops a debounced search from firing while the activity is paused.
        handler.removeCallbacks(searchRunnable)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, which matches the single permission requested.
        if (requestCode == LOCATION_REQUEST_CODE && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // INVISIBLE keeps the button's layout space, unlike the GONE used in onCreate.
            allowButton?.visibility = View.INVISIBLE
            // True, so the current location's locality is searched right after the grant.
            queryLocation(true)
        }

    }

    override fun onResume() {
        super.onResume()
        // Each resume with permission refreshes the current-location entry without starting a
        // search.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            queryLocation(false)
        }
    }
}
