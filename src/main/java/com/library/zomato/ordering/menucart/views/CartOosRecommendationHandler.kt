/*
 * Function-typed handler that forwards CartOosRecommendationData to the fragment's presenter for
 * display.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CartOosRecommendationData

internal class CartOosRecommendationHandler(private val fragment: BaseCartFragment) :
    (CartOosRecommendationData?) -> Unit {
    override fun invoke(data: CartOosRecommendationData?) {
        (fragment.activity?.takeUnless { it.isFinishing or it.isDestroyed })?.let {
            fragment.presenter.showCartOosRecommendation(data!!)
        }
    }
}
