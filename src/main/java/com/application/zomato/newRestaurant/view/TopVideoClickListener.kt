package com.application.zomato.newRestaurant.view

import android.view.View

/** A tap on the overlay over the header video toggles its sound. */
class TopVideoClickListener(private val activity: ResMenuCartActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.toggleVideoSound()
    }
}
