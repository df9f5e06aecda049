package com.application.zomato.settings.navigation

/**
 * The app's way into its settings screens, bound once in the application component.
 */
class SettingsNavigatorImpl
