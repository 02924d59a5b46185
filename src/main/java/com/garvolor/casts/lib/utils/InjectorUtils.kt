/*
 * Every factory goes through serviceConnection, so all view models built here share one
 * PodcastServiceConnection kept in its companion's instance field; each factory builds its model
 * with that connection when ViewModelProvider first asks.
 */
package com.garvolor.casts.lib.utils

import android.content.ComponentName
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.garvolor.casts.lib.MainViewModel
import com.garvolor.casts.mediaplayer.PodcastService
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection
import com.podcast.lib.core.ui.news.NewsViewModel

/** The podcast screens' view model factories, over the one connection to the podcast service. */
object InjectorUtils {
    fun serviceConnection(context: Context): PodcastServiceConnection {
        // Uses the application context, so the long-lived connection holds no activity.
        val applicationContext = context.applicationContext
        // Double-checked: the outer read skips the lock once the connection exists, and the inner
        // read stops two threads from both creating one.
        return PodcastServiceConnection.instance ?: synchronized(PodcastServiceConnection) {
            PodcastServiceConnection.instance
                ?: PodcastServiceConnection(applicationContext, ComponentName(applicationContext, PodcastService::class.java))
                    .also { PodcastServiceConnection.instance = it }
        }
    }

    fun provideMainViewModelFactory(context: Context): ViewModelProvider.Factory {
        val connection = serviceConnection(context)
        return viewModelFactory { initializer { MainViewModel(connection) } }
    }

    fun provideNewsViewModelFactory(context: Context): ViewModelProvider.Factory {
        val connection = serviceConnection(context)
        return viewModelFactory { initializer { NewsViewModel(connection) } }
    }
}
