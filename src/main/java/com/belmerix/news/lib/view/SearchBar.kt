/*
 * Inflates view_search_bar into itself and wires three children: the mode label flips between NEWS
 * and WEB, the keyboard's search or enter key hands the current mode and the trimmed query to the
 * one registered submit listener, and the profile image is given the Firebase signed-in user
 * whenever the bar is attached or its window becomes visible again. Listeners are set after
 * construction; a submit that comes before one is set is dropped, though the key is still reported
 * as handled.
 */
package com.belmerix.news.lib.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.app.news.breaking.R
import com.belmerix.news.lib.activity.SearchMode
import com.google.firebase.auth.FirebaseAuth

/** A search box that searches the news or the web; a tap on its mode label switches between them. */
class SearchBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** The lifecycle of the screen that shows the bar. */
    var lifecycle: Lifecycle? = null

    /**
     * Starts as NEWS and changes only through taps on the mode label; each submit reads it at that
     * moment.
     */
    var mode = SearchMode.NEWS
        private set

    private val input: EditText
    private val modeView: TextView
    private val profileView: ProfileImageActionView
    /**
     * Holds at most one listener; null until setOnSearchSubmitListener is called.
     */
    private var submitListener: ((View?, SearchMode, String) -> Unit)? = null

    init {
        inflate(context, R.layout.view_search_bar, this)
        input = findViewById(R.id.search_src_text)
        modeView = findViewById(R.id.search_mode)
        profileView = findViewById(R.id.profile_image)
        modeView.text = mode.getDisplayName(context)
        modeView.setOnClickListener {
            mode = if (mode == SearchMode.NEWS) SearchMode.WEB else SearchMode.NEWS
            modeView.text = mode.getDisplayName(context)
        }
        // Returning submit marks the event handled only for the search action or an enter key, so
        // other editor actions keep their default handling; a query of only spaces reaches the
        // listener as an empty string.
        input.setOnEditorActionListener { v, actionId, event ->
            val submit = actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER
            if (submit) submitListener?.invoke(v, mode, input.text.toString().trim())
            submit
        }
    }

    /**
     * A later call replaces the earlier listener.
     */
    fun setOnSearchSubmitListener(listener: (view: View?, mode: SearchMode, query: String) -> Unit) {
        submitListener = listener
    }

    /** The profile image shows the user signed in when the bar shows and when its screen comes back (sign-in is another screen). */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        profileView.setFirebaseUser(FirebaseAuth.getInstance().currentUser)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) profileView.setFirebaseUser(FirebaseAuth.getInstance().currentUser)
    }

    fun setOnProfileImageClickListener(listener: () -> Unit) {
        profileView.setOnClickListener { listener() }
    }

    /** Puts the cursor in the box, as when a widget opens the search. */
    fun focusSearch() = input.requestFocus()
}
