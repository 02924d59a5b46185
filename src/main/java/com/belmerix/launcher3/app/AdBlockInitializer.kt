/*
 * App Startup initializer that runs only after the Firebase requests and HTTP client initializers
 * have run. It then has AppInitializer initialize AdBlockPlusInitializer and returns itself, since
 * it has no other result.
 */
package com.belmerix.launcher3.app

import android.content.Context

import androidx.annotation.Keep
import androidx.startup.Initializer

import androidx.startup.AppInitializer
import com.belmerix.news.lib.app.AdBlockPlusInitializer

@Keep
class AdBlockInitializer : Initializer<AdBlockInitializer> {

  override fun dependencies(): List<Class<out Initializer<*>>> {
    return listOf(
      FirebaseRequestsInitializer::class.java,
      HttpClientInitializer::class.java
    )
  }

  override fun create(context: Context): AdBlockInitializer {
    AppInitializer.getInstance(context).initializeComponent(AdBlockPlusInitializer::class.java)
    return this
  }
}
