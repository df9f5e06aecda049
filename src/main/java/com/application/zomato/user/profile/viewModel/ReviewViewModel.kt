package com.application.zomato.user.profile.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.zdatakit.restaurantModals.Review

/** The user's reviews on the profile: the review the user opened is posted on [selectedReview]. */
class ReviewViewModel : ViewModel() {

    val selectedReview = MutableLiveData<Review?>()

    /** A review row of the list; tapping it selects its review. */
    inner class ReviewItem {
        fun onReviewSelected(review: Review?) {
            selectedReview.value = review
        }
    }
}
