package com.application.zomato.di

import android.content.Context
import com.application.zomato.app.AppFeatureFlags
import com.zomato.feature.FirebaseRemoteConfigHelper
import dagger.Module

/** Bindings of the remote configuration; the app component builds one for its singleton scope. */
@Module
class ConfigModule {
    fun provideRemoteConfigHelper(featureFlags: AppFeatureFlags, context: Context): FirebaseRemoteConfigHelper =
        FirebaseRemoteConfigHelper(featureFlags, context)
}
