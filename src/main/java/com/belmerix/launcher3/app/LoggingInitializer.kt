/*
 * Plants a Timber DebugTree only when FeedEntryUtils reports the app as debuggable, with no
 * startup dependencies, and returns itself as the result.
 */
package com.belmerix.launcher3.app

import android.content.Context

import androidx.annotation.Keep
import androidx.startup.Initializer

import com.belmerix.launcher3.util.FeedEntryUtils

import timber.log.Timber

@Keep
class LoggingInitializer : Initializer<LoggingInitializer> {

  override fun dependencies(): List<Class<out Initializer<*>>> {
    return emptyList()
  }

  override fun create(context: Context): LoggingInitializer {
    if (FeedEntryUtils.isDebuggable(context)) {
      Timber.plant(Timber.DebugTree())
    }
    return this
  }
}
