package com.daldelia.blinkitanalytics.screen

/** AUTO: the screen view is sent when the view is created; MANUAL: when its tracking meta arrives; NONE: never. */
enum class ScreenVisitTrackMode {
    AUTO,
    MANUAL,
    NONE
}
