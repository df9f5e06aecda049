package com.zomato.library.locations.search.model

/** What a location search returned, for tracking: the query and how many places it found. */
class SearchResultTrackingData(val query: String?, val count: Int)
