package com.application.zomato.newRestaurant.view

/**
 * The restaurant page's menu/cart listener, made with the page when it is constructed; [type]
 * tells which of the page's callbacks it stands for.
 */
class ResMenuCartListener(val activity: ResMenuCartActivity, val type: Int)
