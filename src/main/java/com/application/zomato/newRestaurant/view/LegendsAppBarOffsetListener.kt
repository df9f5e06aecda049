package com.application.zomato.newRestaurant.view

import com.google.android.material.appbar.AppBarLayout

/**
 * The intercity page's app bar listener: the offset is kept on the page (its header snaps read it)
 * and handed on like the regular page's.
 */
class LegendsAppBarOffsetListener(private val activity: LegendsResMenuCartActivity, private val type: Int) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        activity.scrollOffset = verticalOffset
        activity.onVerticalOffsetChanged(verticalOffset)
    }
}
