package com.zomato.ui.atomiclib.uitracking

/** The gallery's listener names data that carries its own tracking entries so; its implementers take [TrackingData2]. */
typealias TrackingDataProvider = TrackingData2
