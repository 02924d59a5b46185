/*
 * Supplies the live news playlist as LiveData. The constructor reuses or builds a single Retrofit
 * API held in LiveNewsApi.instance, so every view model shares one instance, and getPlaylists runs
 * the request on the IO dispatcher and posts the wrapped outcome.
 */
package com.belmerix.news.lib.activity

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Response
import com.belmerix.launcher3.app.HttpClientInitializer
import com.belmerix.news.lib.R
import com.belmerix.news.lib.common.LiveNewsApi
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class LiveNewsViewModel @Inject constructor(@ApplicationContext context: Context) : ViewModel() {
    private val api: LiveNewsApi.Api

    init {
        // Shared API instance, created once with double-checked locking
        api = LiveNewsApi.instance ?: synchronized(LiveNewsApi) {
            LiveNewsApi.instance ?: run {
                val builder = Retrofit.Builder()
                // Only the first view model that reaches this branch fixes the base URL and the
                // client; the contexts of later view models play no part.
                builder.baseUrl(context.getString(R.string.base_api_url))
                builder.client(HttpClientInitializer.Companion.getSharedClient(context))
                builder.addConverterFactory(Objects.requireNonNull(GsonConverterFactory.create(), "factory == null"))
                builder.build().create(LiveNewsApi.Api::class.java).also { LiveNewsApi.instance = it }
            }
        }
    }

    fun getPlaylists(): LiveData<Result<Response<LiveNewsResponse>>> {
        return MutableLiveData<Result<Response<LiveNewsResponse>>>().also { data ->
            viewModelScope.launch(Dispatchers.IO) {
                // runCatching turns a thrown exception into a failed Result, while HTTP error
                // statuses stay inside a successful Result's Response. postValue is needed because
                // this code runs off the main thread. Each call creates a new LiveData and
                // request, which is cancelled if the view model is cleared.
                runCatching { api.getPlaylists() }.let { data.postValue(it) }
            }
        }
    }
}
