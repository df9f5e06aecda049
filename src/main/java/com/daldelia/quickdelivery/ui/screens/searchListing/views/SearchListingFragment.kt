package com.daldelia.quickdelivery.ui.screens.searchListing.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.daldelia.quickdelivery.ui.screens.searchListing.viewmodels.SearchListingViewModel

/** The quick-delivery search page: what is searched for, typed or spoken. */
class SearchListingFragment : Fragment() {
    val searchViewModel: SearchListingViewModel by lazy { ViewModelProvider(this)[SearchListingViewModel::class.java] }
}
