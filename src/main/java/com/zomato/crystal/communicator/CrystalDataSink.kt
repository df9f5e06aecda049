/*
 * Takes named events through one method, where only eventName must be given and every other field
 * defaults to an empty string.
 */
package com.zomato.crystal.communicator

interface CrystalDataSink {
    fun sendEvent(
        eventName: String,
        eventCategory: String = "",
        eventAction: String = "",
        eventLabel: String = "",
        screenName: String = "",
        source: String = "",
        type: String = "",
        value: String = "",
        id: String = "",
        extra: String = ""
    )
}
