/*
 * Installs the global ViewPump configuration with a single LauncherInterceptor, then returns the
 * ViewPump singleton; init runs first so that get returns this configuration.
 */
package com.belmerix.launcher3.app

import android.content.Context

import androidx.annotation.Keep
import androidx.startup.Initializer

import io.github.inflationx.calligraphy3.LauncherInterceptor
import io.github.inflationx.viewpump.ViewPump

@Keep
class ViewPumpInitializer : Initializer<ViewPump> {

  override fun dependencies(): List<Class<out Initializer<*>>> {
    return emptyList()
  }

  override fun create(context: Context): ViewPump {
    ViewPump.init(ViewPump.builder().addInterceptor(LauncherInterceptor()).build())

    return ViewPump.get()
  }
}
