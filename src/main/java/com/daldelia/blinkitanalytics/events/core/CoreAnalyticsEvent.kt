package com.daldelia.blinkitanalytics.events.core

/** A tracked event: its name and properties. */
open class CoreAnalyticsEvent(
    val eventName: String,
    val properties: Map<String, Any?>?
)
