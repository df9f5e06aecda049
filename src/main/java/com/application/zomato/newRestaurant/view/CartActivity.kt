package com.application.zomato.newRestaurant.view

import com.library.zomato.ordering.menucart.views.MenuCartActivity

/**
 * The cart screen the restaurant page's intent builder opens for init_mode 1: the menu/cart host
 * showing its cart, with the extras that [ResMenuCartActivity.createIntent] put in.
 */
open class CartActivity : MenuCartActivity()
