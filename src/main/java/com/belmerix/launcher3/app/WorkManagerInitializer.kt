/*
 * Initializes WorkManager with its own configuration. Logging is INFO in debuggable builds and
 * ERROR otherwise. Workers are created by the HiltWorkerFactory taken from the singleton Hilt
 * component through WorkerFactoryProvider. WorkManager.initialize must run before getInstance and
 * only once per process, as a second call throws.
 */
package com.belmerix.launcher3.app

import android.content.Context
import android.util.Log

import androidx.annotation.Keep
import androidx.hilt.work.HiltWorkerFactory
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager

import com.belmerix.launcher3.util.FeedEntryUtils
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Keep
class WorkManagerInitializer : Initializer<WorkManager> {

  override fun dependencies(): List<Class<out Initializer<*>>> {
    return emptyList()
  }

  override fun create(context: Context): WorkManager {
    val config = Configuration.Builder().apply {
      setMinimumLoggingLevel(if (FeedEntryUtils.isDebuggable(context)) {
        Log.INFO
      } else {
        Log.ERROR
      })
      setWorkerFactory(
          FeedEntryUtils.getEntryPoint(context.applicationContext, WorkerFactoryProvider::class.java).getWorkerFactory())
    }.build()

    WorkManager.initialize(context, config)
    return WorkManager.getInstance(context)
  }

  /**
   * Hilt entry point that exposes the singleton component's HiltWorkerFactory to this initializer.
   */
  @EntryPoint
  @InstallIn(SingletonComponent::class)
  interface WorkerFactoryProvider {

    fun getWorkerFactory(): HiltWorkerFactory
  }
}
