package com.library.zomato.ordering.healthy.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The healthy-picks page's view model: its action button's taps, which the page observes. */
class HealthyViewModel : ViewModel() {

    /** How many times the action button was tapped. */
    val actionButtonClicks: MutableLiveData<Int> = MutableLiveData(0)

    fun onActionButtonClicked() {
        actionButtonClicks.value = (actionButtonClicks.value ?: 0) + 1
    }
}
