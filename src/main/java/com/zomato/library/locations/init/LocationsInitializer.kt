package com.zomato.library.locations.init

/** Sets up the locations kit, kept by AppUtils.locationsInitializer; no code calls into it yet. */
class LocationsInitializer
