/*
 * Wraps restaurant carousel data as a recycler-view item, adding mutable scroll state and optional
 * corner radii and border exposed through the provider interfaces.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.android.restaurantCarousel.RestaurantCarouselData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusProvider

/**
 * Constructor vars such as currentPosition take part in equals and hashCode, so changing one
 * changes equality.
 */
data class MenuCustomisationsCarouselData(
    var carouselData: RestaurantCarouselData,
    var currentPosition: Int = 0,
    var autoScrollCarousel: Boolean = true,
    var shouldScrollCarousel: Boolean = true,
    val applyPaddingAndClip: Boolean = false,
    val maxIndicatorCount: Int? = null,
    override var bottomRadius: Float? = null,
    override var topRadius: Float? = null,
    override var border: Border? = null
) : UniversalRvData,
    LifecycleStateListenerData,
    CornerRadiusProvider,
    BorderProvider {

    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and a
     * copy resets it to false.
     */
    var shownAnimation: Boolean = false
}
