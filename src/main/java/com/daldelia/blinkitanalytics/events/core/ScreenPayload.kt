/*
 * A screen view's event name and its non-null properties.
 */
package com.daldelia.blinkitanalytics.events.core

data class ScreenPayload(
    val eventName: String,
    val payloadMap: Map<String, Any>
)
