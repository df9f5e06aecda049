package com.zomato.library.mediakit.reviews.writereview

import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

/** A star tapped on the write-review page: the presenter takes the rating; none is kept without one. */
class RatingChangeListener(private val fragment: WriteReviewFragment) : ZStarRatingBar.OnRatingChangeListener {
    override fun onRatingChanged(rating: Int): Boolean = fragment.viewModel?.onRatingChanged(rating) ?: false
}
