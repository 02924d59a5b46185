/*
 * Runs place autocomplete through LocationService and exposes each outcome, success or failure, as
 * LiveData for the screen.
 */
package com.belmerix.launcher3.activity

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belmerix.launcher3.geolocation.LocationResult
import com.belmerix.launcher3.geolocation.LocationService
import kotlinx.coroutines.launch

/** The places that match what the user typed, from the geolocation API. */
class LocationSelectViewModel(application: Application) : AndroidViewModel(application) {
    private val results = MutableLiveData<Result<List<LocationResult>>>()
    val autocompleteResults: LiveData<Result<List<LocationResult>>> = results

    fun autocomplete(query: String) {
        // Each call starts its own request; whichever finishes last sets the value.
        viewModelScope.launch {
            // Asks for at most 10 places; any thrown error becomes a failed Result.
            results.value = runCatching { LocationService.getInstance(getApplication()).getLocationResults(query, 10) }
        }
    }
}
