package com.application.zomato.newRestaurant.view

import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel

/**
 * Hands the restaurant page's view model factory the menu/cart view model of the page, read when
 * the restaurant view model needs it (it is created after the factory).
 */
class GetViewModel1(private val activity: ResMenuCartActivity) : () -> MenuCartViewModel? {
    override fun invoke(): MenuCartViewModel? = activity.viewModel
}
