/*
 * Configures the static FirebaseRequests settings after the Firebase app exists and returns its
 * instance. It reads this package's version name, stores it, and marks FirebaseRequests as
 * configured.
 */
package com.belmerix.launcher3.app

import android.content.Context

import androidx.annotation.Keep
import androidx.startup.Initializer

import com.belmerix.firebase.requests.FirebaseRequests
import com.belmerix.launcher3.R

@Keep
class FirebaseRequestsInitializer : Initializer<FirebaseRequests> {

  override fun dependencies(): List<Class<out Initializer<*>>> {
    return listOf(
      FirebaseAppInitializer::class.java
    )
  }

  override fun create(context: Context): FirebaseRequests {
    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    val packageName = packageInfo.packageName
    val versionName = packageInfo.versionName
    context.getString(R.string.IMPLEMENTATION_ID)
    context.getString(R.string.PRODUCT_NAME)
    // Both static fields are set before getInstance is called, so the instance is obtained only
    // after configuration.
    FirebaseRequests.appVersionName = versionName
    FirebaseRequests.configured = true

    return FirebaseRequests.getInstance(context)
  }
}
