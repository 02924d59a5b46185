package com.belmerix.news.lib.activity

import android.content.Context
import android.content.Intent
import app.ui.listeners.BaseAuthActivity

/** The main news screen. */
class CustomContentActivity : BaseAuthActivity() {

    /** A tab's fragment that hears when its tab is selected or left. */
    interface TabAwareFragment

    companion object {
        const val EXTRA_FOCUS_SEARCH = "focus_search"

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, focusSearch: Boolean = false): Intent =
            Intent(context, CustomContentActivity::class.java).putExtra(EXTRA_FOCUS_SEARCH, focusSearch)
    }
}
