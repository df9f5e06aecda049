package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.ViewModel
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.repositories.FeedbackRepo

/** The feedback page: the rating the user picked and the form it submits through [repo]. */
class FeedbackActivityVM(val repo: FeedbackRepo = FeedbackRepo()) : ViewModel() {
    private var selectedRating: FeedbackRatingViewData? = null

    fun getSelectedRating(): FeedbackRatingViewData? = selectedRating

    fun onRatingSelected(rating: FeedbackRatingViewData?) {
        selectedRating = rating
    }
}
