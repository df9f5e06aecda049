package com.application.zomato.app

/**
 * The app's feature flags as the application component hands them to the app at start.
 */
class AppConfigWrapper(val config: AppFeatureFlags)
