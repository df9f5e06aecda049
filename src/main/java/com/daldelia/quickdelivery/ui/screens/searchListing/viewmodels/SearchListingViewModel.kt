package com.daldelia.quickdelivery.ui.screens.searchListing.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.ui.screens.searchListing.models.SearchType

/** The search page's state: the text searched for and how it was entered. */
class SearchListingViewModel : ViewModel() {
    val searchedTextLd = MutableLiveData<Pair<String, SearchType>>()

    fun setSearchedText(text: String, type: SearchType) {
        searchedTextLd.value = text to type
    }
}
