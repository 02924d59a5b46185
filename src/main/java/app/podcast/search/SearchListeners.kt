/*
 * Listener classes that reach the screen through the fragment they wrap. Up pops the nav
 * controller's back stack, a submitted query goes trimmed to the fragment's SearchViewModel, and
 * losing focus hides the keyboard.
 */
package app.podcast.search

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.core.content.getSystemService
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

/** The search screen's up button. */
class SearchNavigationClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.findNavController().navigateUp()
    }
}

/** A submitted query runs the search of the screen's model. */
class SearchQueryTextListener(private val fragment: Fragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String): Boolean {
        // ViewModelProvider on the fragment returns the instance already stored for it, if one
        // exists, so the query reaches the model the screen observes.
        ViewModelProvider(fragment)[SearchViewModel::class.java].search(query.trim())
        // Returning false lets the SearchView run its own submit handling too.
        return false
    }

    override fun onQueryTextChange(newText: String) = false
}

/** The keyboard goes away when the query field loses the focus. */
class SearchQueryFocusChangeListener(private val fragment: Fragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) fragment.requireContext().getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(v.windowToken, 0)
    }
}
