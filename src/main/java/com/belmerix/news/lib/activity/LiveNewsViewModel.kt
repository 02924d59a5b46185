package com.belmerix.news.lib.activity

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import c0.a0_2
import c0.f0.a.a
import c0.z_2
import com.belmerix.launcher3.app.HttpClientInitializer
import com.belmerix.news.lib.R
import com.belmerix.news.lib.common.LiveNewsApi
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveNewsViewModel(context: Context) : ViewModel() {
    private val api: LiveNewsApi.Api

    init {
        // Shared API instance, created once with double-checked locking
        api = LiveNewsApi.instance ?: synchronized(LiveNewsApi) {
            LiveNewsApi.instance ?: run {
                val builder = a0_2.b()
                builder.a(context.getString(R.string.base_api_url))
                builder.c(HttpClientInitializer.Companion.getClient(context))
                builder.d.add(Objects.requireNonNull(a.c(), "factory == null"))
                builder.b().b(LiveNewsApi.Api::class.java).also { LiveNewsApi.instance = it }
            }
        }
    }

    fun getPlaylists(): LiveData<Result<z_2<LiveNewsResponse>>> {
        return MutableLiveData<Result<z_2<LiveNewsResponse>>>().also { data ->
            viewModelScope.launch(Dispatchers.IO) {
                // Success and thrown exceptions both reach observers as a Result. postValue is
                // required because this runs on the IO dispatcher, not the main thread.
                runCatching { api.getPlaylists() }.let { data.postValue(it) }
            }
        }
    }
}
