package com.zomato.restaurantkit.newRestaurant.v14respage.vm

/** A review row's view model, under the name the page's click handlers use. */
typealias ReviewRvViewModel = ResReviewSnippetViewModel
