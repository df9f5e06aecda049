package com.application.zomato.di

import android.content.Context
import com.application.zomato.app.AppFeatureFlags
import com.zomato.feature.FirebaseRemoteConfigHelper

/** Static provider entry points the app component calls with its [ConfigModule]. */
object FirebaseConfigProviders {
    @JvmStatic
    fun provideRemoteConfigHelper(module: ConfigModule, featureFlags: AppFeatureFlags, context: Context): FirebaseRemoteConfigHelper =
        module.provideRemoteConfigHelper(featureFlags, context)
}
