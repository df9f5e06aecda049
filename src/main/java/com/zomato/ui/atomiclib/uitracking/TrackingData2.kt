package com.zomato.ui.atomiclib.uitracking

/** Data that carries its own tracking entries. */
interface TrackingData2 {
    val trackingDataList: List<TrackingData>?

    /** Whether taps on this data go untracked. */
    fun disableClickTracking(): Boolean = false
}
