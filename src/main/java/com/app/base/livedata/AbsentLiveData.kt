package com.app.base.livedata

import androidx.lifecycle.LiveData

/** A LiveData that holds null from the start. */
class AbsentLiveData<T> : LiveData<T>() {
    init {
        postValue(null)
    }

    companion object {
        fun <T> create(): LiveData<T> = AbsentLiveData()
    }
}
