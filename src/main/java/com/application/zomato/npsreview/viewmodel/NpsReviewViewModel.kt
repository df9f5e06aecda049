package com.application.zomato.npsreview.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The view model of the order feedback (NPS) page: [loadData] asks for the page again (its retry
 * button), which the page shows through [loadRequests].
 */
class NpsReviewViewModel : ViewModel() {

    /** Counts the loads asked for; the page loads again on each change. */
    val loadRequests = MutableLiveData(0)

    fun loadData() {
        loadRequests.value = (loadRequests.value ?: 0) + 1
    }
}
