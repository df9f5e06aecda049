package com.application.zomato.activities.searchplace

/** The view model of the search-place page, which its binding ([com.application.zomato.databinding.SearchPlaceBinding]) holds. */
class SearchPlaceViewModel
