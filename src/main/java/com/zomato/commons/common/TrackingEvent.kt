package com.zomato.commons.common

/**
 * An analytics event for the app's communicator (AppCommunicator.logEvent): its name, its
 * properties, and which sinks it goes to ([tracked]: the app's own events, [trackedFbAnalytics]:
 * Facebook's app events too).
 */
class TrackingEvent(builder: Builder) {
    val eventName: String? = builder.eventName
    val properties: Map<String, Any?> = builder.properties.orEmpty()
    val tracked: Boolean = builder.tracked
    val trackedFbAnalytics: Boolean = builder.trackedFbAnalytics

    class Builder {
        var eventName: String? = null
        var properties: Map<String, Any?>? = null
        var tracked: Boolean = false
        var trackedFbAnalytics: Boolean = false
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
