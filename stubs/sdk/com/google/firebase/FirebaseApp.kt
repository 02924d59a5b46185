// Stand-in for Firebase core (com.google.firebase:firebase-common), which is not served here: the
// default app holds the application context and the options read from resources.
package com.google.firebase

import android.content.Context

class FirebaseOptions(val applicationId: String, val projectId: String?) {
    companion object {
        /** Options from the google-services string resources, or null when they are missing. */
        @JvmStatic
        fun fromResource(context: Context): FirebaseOptions? {
            val res = context.resources
            val id = res.getIdentifier("google_app_id", "string", context.packageName)
            if (id == 0) return null
            val project = res.getIdentifier("project_id", "string", context.packageName)
            return FirebaseOptions(res.getString(id), if (project == 0) null else res.getString(project))
        }
    }
}

class FirebaseApp private constructor(val applicationContext: Context, val name: String, val options: FirebaseOptions?) {
    companion object {
        const val DEFAULT_APP_NAME = "[DEFAULT]"
        private val apps = mutableMapOf<String, FirebaseApp>()

        /** The apps made for this application. */
        @JvmStatic
        fun getApps(context: Context): List<FirebaseApp> =
            synchronized(apps) { apps.values.filter { it.applicationContext == context.applicationContext } }

        @JvmStatic
        fun getInstance(): FirebaseApp = synchronized(apps) {
            apps[DEFAULT_APP_NAME] ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process")
        }

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = initializeApp(context, FirebaseOptions.fromResource(context))

        @JvmStatic
        fun initializeApp(context: Context, options: FirebaseOptions?): FirebaseApp = synchronized(apps) {
            // Replaces any default app, where the real initializeApp throws because the name
            // already exists.
            FirebaseApp(context.applicationContext, DEFAULT_APP_NAME, options).also { apps[DEFAULT_APP_NAME] = it }
        }
    }
}
