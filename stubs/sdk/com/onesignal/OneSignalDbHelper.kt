// Part of the OneSignal stand-in (see OneSignal.kt): the SDK's database on the device, whose
// `notification` table keeps the notifications the device received, and the device's user id.
package com.onesignal

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.util.UUID

class OSDeviceState(val userId: String?)

class OneSignalDbHelper private constructor(val context: Context) : SQLiteOpenHelper(context, "OneSignal.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE notification (_id INTEGER PRIMARY KEY, notification_id TEXT, android_notification_id INTEGER," +
                " collapse_id TEXT, opened INTEGER DEFAULT 0, dismissed INTEGER DEFAULT 0, title TEXT, message TEXT," +
                " created_time INTEGER, expire_time INTEGER)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        private var instance: OneSignalDbHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): OneSignalDbHelper =
            instance?.takeIf { it.context === context.applicationContext }
                ?: OneSignalDbHelper(context.applicationContext).also { instance = it }

        /** The user id this device registered under, made on the device the first time. */
        fun userId(context: Context): String {
            val prefs = context.getSharedPreferences("OneSignal", Context.MODE_PRIVATE)
            // The id is a random UUID that exists as soon as it is first asked for, whereas
            // OneSignal's id is assigned by its server and stays null in the device state until
            // registration finishes.
            return prefs.getString("user_id", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("user_id", it).apply() }
        }
    }
}
