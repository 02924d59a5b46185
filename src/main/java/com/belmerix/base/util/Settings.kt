package com.belmerix.base.util

import android.content.Context
import com.belmerix.base.settings.AppSettings

fun getSettings(context: Context): AppSettings = AppSettings.getInstance(context)
