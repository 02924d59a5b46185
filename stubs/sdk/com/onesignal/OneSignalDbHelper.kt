// Part of the OneSignal stand-in (see OneSignal.kt): the SDK's database on the device, with the
// `notification` table that keeps each notification received.
package com.onesignal

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class OneSignalDbHelper private constructor(private val context: Context) : SQLiteOpenHelper(context, "OneSignal.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE notification (_id INTEGER PRIMARY KEY, " +
        "notification_id TEXT, android_notification_id INTEGER, collapse_id TEXT, opened INTEGER DEFAULT 0, " +
        "dismissed INTEGER DEFAULT 0, title TEXT, message TEXT, created_time INTEGER, expire_time INTEGER)")

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    companion object {
        @Volatile private var instance: OneSignalDbHelper? = null

        @JvmStatic
        fun getInstance(context: Context): OneSignalDbHelper =
            synchronized(this) { instance?.takeIf { it.context == context.applicationContext }
                ?: OneSignalDbHelper(context.applicationContext).also { instance = it } }
    }
}
