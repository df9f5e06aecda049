package com.application.zomato.app.utils

import android.content.Context

/**
 * The app's analytics tracker on the application context; the application component hands one to
 * the app at start.
 */
class AnalyticsTracker(val context: Context)
