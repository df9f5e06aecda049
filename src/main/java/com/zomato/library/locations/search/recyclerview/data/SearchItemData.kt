package com.zomato.library.locations.search.recyclerview.data

/** A checkable row of the location search. */
class SearchItemData(var selected: Boolean? = null)
