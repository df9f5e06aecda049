package com.daldelia.blinkitanalytics.screen

/** Remembers whether a screen instance has sent its screen view. */
class TrackScreenManager {
    var isScreenTracked: Boolean = false
}
