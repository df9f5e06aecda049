package com.zomato.library.mediakit.reviews.writereview

import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.writeReviewV2.WriteReviewV2Renderer

/** Taps on the sections of the write-review page: a tapped section puts the cursor in the review text. */
class ReviewRendererCallback(private val fragment: WriteReviewFragment) : WriteReviewV2Renderer.Interaction {
    override fun onSectionClicked(item: ReviewSectionItem) {
        fragment.viewModel?.viewElementsData27?.value = true
    }
}
