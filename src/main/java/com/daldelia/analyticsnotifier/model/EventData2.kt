/*
 * Immutable record of one analytics event: name, generic attribute map, optional destinations and
 * important keys, timestamp, and optional global property maps grouped under string keys.
 */
package com.daldelia.analyticsnotifier.model

data class EventData2<K, V>(
    val eventName: String,
    val analyticMap: Map<K, V>,
    val destinationList: Collection<String>?,
    val importantKeys: Set<K>?,
    val timeStamp: String,
    val globalProperties: Map<String, Map<String, Any?>>?,
) {
    /**
     * The text is labelled EventData, not EventData2, so logs show the shorter name.
     */
    override fun toString(): String =
        "EventData(eventName=$eventName, analyticMap=$analyticMap, destinationList=$destinationList, " +
            "importantKeys=$importantKeys, timeStamp=$timeStamp, globalProperties=$globalProperties)"
}
