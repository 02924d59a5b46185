/*
 * Lets the user type a place name and pick one of the suggested locations, returning it to the
 * caller as RESULT_OK with a "location_result" extra. Each text change cancels the pending search
 * and, for queries of three or more characters, reposts a shared SearchRunnable on the activity's
 * mainHandler with a 300 ms delay. The runnable asks LocationSelectViewModel for autocomplete
 * results, and the autocompleteResults observer fills the adapter. EmptyViewObserver toggles the
 * empty view whenever the adapter reports a full data change.
 */
package com.belmerix.launcher3.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.viewModels
import app.base.list.ItemClickListener
import com.belmerix.launcher3.geolocation.LocationResult
import shared.common.base.R
import shared.app.news.activity.BaseActivity
import shared.common.base.ui.LocationResultAdapter
import timber.log.Timber
import java.util.Locale

class PlacesOverlayActivity : BaseActivity(), ItemClickListener<Any> {

    private var searchField: EditText? = null
    private val viewModel by viewModels<LocationSelectViewModel>()
    private var resultsAdapter: LocationResultAdapter? = null

    // Holds the latest query and runs the autocomplete request when posted
    private val searchRunnable = SearchRunnable()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The result defaults to cancelled, so any exit other than picking an item, such as back
        // or the home view, reports RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
        // Both the results path and the clearing path call notifyDataSetChanged, so the empty view
        // follows every list update made here.
        resultsAdapter = LocationResultAdapter(this, this).also {
            it.registerAdapterDataObserver(EmptyViewObserver(it, this))
        }

        setContentView(R.layout.activity_places_overlay)
        findViewById<View>(android.R.id.home)?.let { home ->
            home.setOnClickListener { finish() }
        }

        // The watcher is attached before any text is typed, so every edit, including the first,
        // goes through the debounce.
        searchField = findViewById<EditText?>(R.id.edit_text)?.also {
            it.addTextChangedListener(SearchTextWatcher(it, this))
            it.requestFocus()
        }

        findViewById<RecyclerView>(R.id.recycler_view)?.let { list ->
            list.adapter = resultsAdapter
        }

        viewModel.autocompleteResults.observe(this) {
            // A reply for older text is dropped once the text is under three characters.
            if ((searchField?.text?.trim()?.length ?: 0) < 3) return@observe
            // On failure getOrNull is null, so the adapter keeps its previous items and the
            // exception message is logged, or a generic one if the Result has none.
            it.getOrNull()
                ?.let { locations ->
                    resultsAdapter?.also { adapter ->
                        adapter.items = locations
                        adapter.notifyDataSetChanged()
                    }
                }
                ?: Timber.e(
                    "onCreate: error. %s",
                    (it.exceptionOrNull() ?: RuntimeException("autocomplete error")).message
                )
        }
    }

    override fun onPause() {
        super.onPause()
        // A search still waiting in its delay when the activity pauses is dropped and not reposted
        // on resume.
        mainHandler.removeCallbacks(searchRunnable)
    }

    override fun onItemClick(
        view: View, item: Any, position: Int,
    ) {
        // The cast assumes the adapter only reports LocationResult items; any other type throws
        // ClassCastException.
        val result = item as LocationResult
        setResult(Activity.RESULT_OK, Intent().putExtra("location_result", result))
        finish()
    }


    /**
     * Only onChanged is overridden, so item-range notifications would not update the empty view.
     */
    internal class EmptyViewObserver(
        private val adapter: LocationResultAdapter,
        private val activity: PlacesOverlayActivity,
    ) : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            activity.findViewById<View>(android.R.id.empty)?.let {
                it.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        }
    }

    internal inner class SearchRunnable : Runnable {
        /**
         * The query stays null until a query of three or more characters is typed, so a run before
         * then requests nothing.
         */
        var query: String? = null
        override fun run() {
            query?.let {
                viewModel.autocomplete(it)
            }
        }
    }

    internal class SearchTextWatcher(
        private val editText: EditText,
        private val activity: PlacesOverlayActivity,
    ) : TextWatcher {
        override fun beforeTextChanged(chars: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(chars: CharSequence, start: Int, before: Int, count: Int) {
            // Cancelling first means only the last text within 300 ms is searched: typing "par"
            // then "pari" quickly sends only "pari".
            activity.mainHandler.removeCallbacks(activity.searchRunnable)
            // The text is trimmed and lowercased with the default locale, so "  Paris " becomes
            // "paris", length 5.
            chars.toString().trim().lowercase(
                Locale.getDefault()
            ).let {
                // Search after a short delay once at least three characters are typed
                if (it.length >= 3) {
                    activity.searchRunnable.query = it
                    activity.mainHandler.postDelayed(activity.searchRunnable, 300)
                } else {
                    // Short text clears the list at once, and the observer's length guard drops
                    // any reply that arrives afterwards.
                    activity.resultsAdapter?.also { adapter ->
                        adapter.items = listOf()
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }
}
