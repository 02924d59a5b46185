/*
 * A Hilt module that hands out LocationService for injection across the app.
 */
package com.belmerix.launcher3.geolocation

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object LocationModule {
    /**
     * There is no scope here: each injection calls getInstance with the application context.
     */
    @Provides
    fun locationService(@ApplicationContext context: Context): LocationService = LocationService.getInstance(context)
}
