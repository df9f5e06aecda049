package com.zomato.android.zcommons.filters.bottomsheet

/** How an applied filter combines with the others: all must hold (AND), or any of its group (OR). */
enum class FilterOptions {
    AND,
    OR
}
