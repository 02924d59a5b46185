package com.belmerix.firebase.requests

import android.content.Context

/** The app's Firebase requests, set up once at start-up with the app's version. */
class FirebaseRequests private constructor(val context: Context) {
    companion object {
        @JvmStatic var appVersionName: String? = null
        @JvmStatic var configured = false

        @Volatile private var instance: FirebaseRequests? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseRequests =
            instance ?: synchronized(this) { instance ?: FirebaseRequests(context.applicationContext).also { instance = it } }
    }
}
