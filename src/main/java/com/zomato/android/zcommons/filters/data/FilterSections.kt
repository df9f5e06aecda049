package com.zomato.android.zcommons.filters.data

import java.io.Serializable

/** A section of a filter sheet ("Sort by", "Dietary") and its filters. */
data class FilterSections(
    val title: String? = null,
    val filterItemList: List<FilterObject.FilterItem>? = null
) : Serializable
