package com.daldelia.blinkitanalytics.events.core

/** The name some click handlers use for a tracked event. */
typealias AnalyticsEvent2 = CoreAnalyticsEvent
