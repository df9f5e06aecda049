package com.library.zomato.commonskit.commons

/**
 * One CleverTap event: its name and the properties sent with it.
 */
class CleverTapEvent(val eventName: String) {
    val eventProperties: HashMap<String, Any?> = HashMap()

    /**
     * Adds every entry of the map; a null map adds nothing.
     */
    fun addProperties(properties: Map<String, Any?>?) {
        properties?.let { eventProperties.putAll(it) }
    }

    /**
     * The user profile properties pushed with pushProfile.
     */
    class ProfilePropertiesMap : HashMap<String, Any?>()
}
