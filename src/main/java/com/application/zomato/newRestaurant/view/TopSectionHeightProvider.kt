/*
 * Function object that returns the status bar height plus the size_56 dimension in pixels,
 * computed afresh on each call.
 */
package com.application.zomato.newRestaurant.view

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.ViewUtils

object TopSectionHeightProvider : () -> Int {
    override fun invoke(): Int {
        return ViewUtils.getStatusBarHeight() +
            ResourceUtils.getDimensionPixelOffset(R.dimen.size_56)
    }
}
