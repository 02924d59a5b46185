package com.belmerix.news.lib.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.belmerix.launcher3.geolocation.LocationResult
import com.belmerix.news.lib.activity.LocationSearchActivity
import timber.log.Timber

/** Shows one search's places in [activity]: the first result after the one [liveData] held (and replays) when the search began. */
class LocationResultsObserver(
    private val liveData: LiveData<Result<List<LocationResult>>>,
    private val activity: LocationSearchActivity,
    private val owner: LifecycleOwner
) : Observer<Result<List<LocationResult>>> {
    private var replay = liveData.value != null

    override fun onChanged(value: Result<List<LocationResult>>) {
        if (replay) {
            replay = false
            return
        }
        liveData.removeObserver(this)
        value.onSuccess { activity.results = it }.onFailure { Timber.e("search: error. %s", it.message) }
        activity.progressBar?.visibility = View.GONE
        activity.refreshAdapterItems()
    }
}
