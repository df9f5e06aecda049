package com.application.zomato.newRestaurant.view

import android.view.View

/**
 * A tap on the search bar's rotating placeholders: the same path as a tap on the bar itself
 * ([SearchBarClickListener]), with the same [source].
 */
class ViewFlipperClickListener(private val activity: ResMenuCartActivity, private val source: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        SearchBarClickListener(activity, source).onClick(view)
    }
}
