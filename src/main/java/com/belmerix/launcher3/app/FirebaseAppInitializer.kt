/*
 * Returns the default FirebaseApp, creating it only when absent. It first looks for an app named
 * "[DEFAULT]", then initializes one from options read from resources, and falls back to
 * FirebaseApp.initializeApp(context) only when those options are null; a null result from that
 * call is asserted away.
 */
package com.belmerix.launcher3.app

import android.content.Context

import androidx.annotation.Keep
import androidx.startup.Initializer

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

@Keep
class FirebaseAppInitializer : Initializer<FirebaseApp> {

  override fun dependencies(): List<Class<out Initializer<*>>> {
    return emptyList()
  }

  override fun create(context: Context): FirebaseApp {
    val firebaseApp = FirebaseApp.getApps(context).firstOrNull { app -> app.name == "[DEFAULT]" }
    return firebaseApp ?: FirebaseOptions.fromResource(context)?.let { FirebaseApp.initializeApp(context, it) } ?: FirebaseApp.initializeApp(context)!!
  }
}
