package com.daldelia.blinkitanalytics.base

/** The kinds of analytics log lines. */
enum class EventType {
    identify,
    track,
    screen
}
