package com.zomato.ui.atomiclib.uitracking

/** Data that carries its own tracking entries. */
interface TrackingData2 {
    val trackingDataList: List<TrackingData>?
}
