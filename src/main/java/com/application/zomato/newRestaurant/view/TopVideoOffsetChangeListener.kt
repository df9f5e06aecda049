package com.application.zomato.newRestaurant.view

import com.google.android.material.appbar.AppBarLayout

/**
 * The page's offset listener for top media (video or gallery): every offset goes to
 * [ResMenuCartActivity.onVerticalOffsetChanged], which plays or pauses the media and moves it.
 */
class TopVideoOffsetChangeListener(private val activity: ResMenuCartActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        activity.onVerticalOffsetChanged(verticalOffset)
    }
}
