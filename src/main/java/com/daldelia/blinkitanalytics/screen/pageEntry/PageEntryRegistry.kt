package com.daldelia.blinkitanalytics.screen.pageEntry

/** The page instances alive now, in the order they were entered. */
object PageEntryRegistry {
    private val entries = LinkedHashSet<String>()

    fun addPageEntry(pageId: String) {
        synchronized(entries) { entries.add(pageId) }
    }

    fun removePageEntry(pageId: String) {
        synchronized(entries) { entries.remove(pageId) }
    }

    fun pageEntries(): List<String> = synchronized(entries) { entries.toList() }
}
