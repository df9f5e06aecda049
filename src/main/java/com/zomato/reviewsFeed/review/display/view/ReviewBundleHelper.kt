package com.zomato.reviewsFeed.review.display.view

import android.content.Context
import android.os.Bundle
import com.zomato.zdatakit.restaurantModals.ReviewTag

/** The extras of the review screens. */
object ReviewBundleHelper {

    /** Opens restaurant [resId]'s review under [key] (the draft it continues), with [tag] chosen. */
    @JvmStatic
    fun createBundle(context: Context, resId: Int, key: String?, tag: ReviewTag?): Bundle = Bundle().apply {
        putInt("res_id", resId)
        putString("key", key)
        tag?.let { putSerializable("review_tag", it) }
    }
}
