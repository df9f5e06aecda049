package com.zomato.reviewsFeed.review.display.viewmodel

/** One review in a reviews list; taps on it go to [listener]. */
class ReviewDisplayItemViewModel(val reviewId: String?, val listener: Listener?) {

    interface Listener {
        /** The review's text was tapped: it opens in full. */
        fun onReviewClicked(item: ReviewDisplayItemViewModel)

        /** The review's row was tapped. */
        fun onItemClicked(item: ReviewDisplayItemViewModel)
    }
}
