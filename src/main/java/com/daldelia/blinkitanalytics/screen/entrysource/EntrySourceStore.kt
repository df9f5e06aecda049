package com.daldelia.blinkitanalytics.screen.entrysource

/** Where the user entered the current flow from; these keys go out with every screen view. */
object EntrySourceStore {
    val entrySourceMap: HashMap<String, Any> = HashMap()
}
