package com.zomato.feature

import android.content.Context
import com.application.zomato.app.AppFeatureFlags

/**
 * The app's remote configuration with the feature flags it is read through; the application
 * component builds one and hands it to the app on first use.
 */
class FirebaseRemoteConfigHelper(val featureFlags: AppFeatureFlags, val context: Context)
