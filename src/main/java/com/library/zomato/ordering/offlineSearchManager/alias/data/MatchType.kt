package com.library.zomato.ordering.offlineSearchManager.alias.data

/** How a search matched a dish: by the words typed, by one of its aliases, or as similar. */
enum class MatchType(val value: String) {
    QUERY("query"),
    ALIAS("alias"),
    SIMILAR("similar")
}
