/*
 * Builds an intent for ReviewActivity that carries the given extras and the restaurant id.
 */
package com.application.zomato.newRestaurant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zomato.reviewsFeed.ReviewActivity

/** Builds the intent that opens a restaurant's reviews page. */
object ReviewsIntentHelper {

    @JvmStatic
    fun getReviewsIntent(context: Context, bundle: Bundle?, resId: Int): Intent =
        Intent(context, ReviewActivity::class.java).apply {
            bundle?.let { putExtras(it) }
            // This is put after the bundle's extras, so resId replaces any RES_ID value the bundle
            // carried.
            putExtra(ReviewActivity.RES_ID, resId)
        }
}
