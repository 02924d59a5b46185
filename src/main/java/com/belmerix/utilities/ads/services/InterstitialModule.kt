/*
 * Two Hilt modules. The singleton one builds the Room database file "interstitial.db" once and
 * wraps its DAO in one InterstitialRepository that the whole app shares. Because screenConfig has
 * no scope, a new config over Firebase Remote Config is made for each injection. The activity
 * module builds a service for each activity injection, combining that activity with the shared
 * repository and a config.
 */
package com.belmerix.utilities.ads.services

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import com.belmerix.utilities.ads.respository.InterstitialDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import lib.hub.ads.interstitial.repository.InterstitialRepository

@Module
@InstallIn(SingletonComponent::class)
object InterstitialModule {
    @Provides
    @Singleton
    fun interstitialRepository(@ApplicationContext context: Context) =
        InterstitialRepository(Room.databaseBuilder(context, InterstitialDatabase::class.java, "interstitial.db").build().interstitialDao())

    @Provides
    fun screenConfig(): InterstitialScreenConfig = DefaultInterstitialScreenConfig(FirebaseRemoteConfig.getInstance())
}

@Module
@InstallIn(ActivityComponent::class)
object InterstitialServiceModule {
    @Provides
    fun interstitialService(activity: Activity, repository: InterstitialRepository, config: InterstitialScreenConfig): InterstitialService =
        DefaultInterstitialService(activity as AppCompatActivity, repository, config)
}
