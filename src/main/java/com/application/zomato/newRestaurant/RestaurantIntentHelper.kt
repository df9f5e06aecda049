package com.application.zomato.newRestaurant

import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Builds the intents of a restaurant's own screens. */
object RestaurantIntentHelper {

    /** The restaurant's reviews page, where its reviews are read and written, with [bundle]'s extras. */
    @JvmStatic
    fun createIntent(context: Context, bundle: Bundle?, resId: Int): Intent = ReviewsIntentHelper.getReviewsIntent(context, bundle, resId)
}
