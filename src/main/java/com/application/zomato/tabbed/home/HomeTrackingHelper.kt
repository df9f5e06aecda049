package com.application.zomato.tabbed.home

/** The name HomeEventObserver gives the home's tracking ([HomeTracking]). */
typealias HomeTrackingHelper = HomeTracking

/** Whether the home was loaded at a cached location ([HomeTracking.locationCacheHit]). */
var HomeTracking.cachedLocationUsed: Boolean
    get() = locationCacheHit
    set(value) {
        locationCacheHit = value
    }
