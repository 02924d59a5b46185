/*
 * Holds a TabLayoutState that starts at TabLayoutState(0, emptyList()), and exposes a mutable
 * holder only as read-only LiveData.
 */
package com.belmerix.news.lib.activity

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.listeners.TabLayoutState

class CustomContentViewModel(context: Context) : ViewModel() {
    val state = TabLayoutState(0, emptyList())

    private val mutableState = MutableLiveData<TabLayoutState>()
    /**
     * Callers observe this; only code inside the class can set a value through mutableState.
     */
    val stateLiveData: LiveData<TabLayoutState> = mutableState
}
