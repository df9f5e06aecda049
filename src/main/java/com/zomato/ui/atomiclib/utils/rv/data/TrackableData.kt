package com.zomato.ui.atomiclib.utils.rv.data

/** A list item that sends its own impression once it is seen. */
interface TrackableData {
    /** Whether an impression is still owed. */
    fun shouldTrack(): Boolean

    fun trackImpression(type: Int)
}
