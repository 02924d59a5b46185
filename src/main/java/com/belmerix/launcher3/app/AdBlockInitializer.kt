package com.belmerix.launcher3.app

import android.content.Context

import androidx.annotation.Keep
import androidx.startup.Initializer

import com.belmerix.ads.block.AdBlock

@Keep
class AdBlockInitializer : Initializer<AdBlockInitializer> {

  /**
   * AdBlock is created only after Firebase requests and the shared HTTP client are ready.
   */
  override fun dependencies(): List<Class<out Initializer<*>>> {
    return listOf(
      FirebaseRequestsInitializer::class.java,
      HttpClientInitializer::class.java
    )
  }

  override fun create(context: Context): AdBlockInitializer {
    AdBlock(context)
    return this
  }
}
