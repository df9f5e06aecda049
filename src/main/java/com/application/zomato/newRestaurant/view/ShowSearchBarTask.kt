package com.application.zomato.newRestaurant.view

import android.view.View

/**
 * The delayed show of [ResMenuCartActivity.toggleSearchBar]: the rotating placeholder flipper
 * takes the place of the edit text and starts flipping.
 */
class ShowSearchBarTask(private val activity: ResMenuCartActivity) : Runnable {
    override fun run() {
        val searchBar = activity.binding?.searchBar ?: return
        searchBar.editText.visibility = View.GONE
        searchBar.editTextFrameLayout.visibility = View.GONE
        searchBar.viewFlipper.visibility = View.VISIBLE
        searchBar.viewFlipper.startFlipping()
    }
}
