package com.application.zomato.newRestaurant.view

import com.google.android.material.appbar.AppBarLayout

/**
 * The page's offset listener while the header image is shown without scroll offset removal: the
 * offset is handed to the page, which moves the gallery, logo and content frame with it.
 */
class CollapsedOffsetListener(private val activity: ResMenuCartActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        activity.onVerticalOffsetChanged(verticalOffset)
    }
}
