package com.zomato.android.zcommons.filters.bottomsheet

/** How a filter sheet sorts its results; a filter id names one of these or none. */
enum class FilterSortingType(val id: String?) {
    NONE(null),
    PRICE_HIGH_TO_LOW("price_hl"),
    PRICE_LOW_TO_HIGH("price_lh"),
    RATING_HIGH_TO_LOW("rating_hl");

    companion object {
        fun fromId(id: String?): FilterSortingType = values().firstOrNull { it.id != null && it.id == id } ?: NONE
    }
}
