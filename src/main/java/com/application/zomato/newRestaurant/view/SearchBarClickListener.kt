package com.application.zomato.newRestaurant.view

import android.view.View

/** A tap on the toolbar search bar opens the menu search ([source] 1 is the toolbar). */
class SearchBarClickListener(private val activity: ResMenuCartActivity, private val source: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.performSearch(if (source == 1) "toolbar" else "search_bar")
    }
}
