package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.searchv14.data.SearchAPIResponse

/** The search page's observers name its result page so. */
typealias SearchResponseData = SearchAPIResponse
