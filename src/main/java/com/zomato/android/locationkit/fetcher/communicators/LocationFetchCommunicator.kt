package com.zomato.android.locationkit.fetcher.communicators

/** A screen that asks the location kit for the user's location and hears the answer. */
interface LocationFetchCommunicator
