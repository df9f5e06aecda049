package com.library.zomato.ordering.watch.tvShowDetailPage

/** Snippet types of the TV-show page's about tab. */
object ZomatoWatchConstants {
    const val VT_RATING_DETAIL = "rating_snippet_type_4"
    const val VT_HORIZONTAL = "horizontal_snippet"
}
