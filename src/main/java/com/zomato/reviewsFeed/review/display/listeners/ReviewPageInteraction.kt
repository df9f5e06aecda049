package com.zomato.reviewsFeed.review.display.listeners

/** What a reviews page asks of the screen that hosts it. */
interface ReviewPageInteraction {
    /** Opens the search over the restaurant's reviews, offering [searchableTags]. */
    fun openReviewSearch(searchableTags: ArrayList<String>)
}
