package com.application.zomato.network

/**
 * The app's network preferences: the app start sets one in the process-wide holder (io.perfmark.AppHolder),
 * and the feature flags require it to be there before their defaults are decided.
 */
class NetworkPreferences
