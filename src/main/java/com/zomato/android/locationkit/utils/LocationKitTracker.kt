package com.zomato.android.locationkit.utils

/** The name some callers give the holder of the location kit's analytics sink (LocationKitUtils.tracker). */
typealias LocationKitTracker = LocationKitUtils
