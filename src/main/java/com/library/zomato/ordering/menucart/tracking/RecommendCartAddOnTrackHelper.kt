package com.library.zomato.ordering.menucart.tracking

/** Remembers which recommended add-ons were shown, so that adding one is tracked with its source. */
class RecommendCartAddOnTrackHelper {
    val shownItemIds: MutableSet<String> = LinkedHashSet()
}
