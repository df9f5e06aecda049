package com.library.zomato.ordering.menucart.tracking

/** Tracks what the user does with the menu's filters. */
interface FilterTrackingCallback
