package com.application.zomato.newRestaurant.view

/**
 * The restaurant page's menu/cart callback, made with the page when it is constructed; [type]
 * tells which of the page's callbacks it stands for.
 */
class ResMenuCartCallback(val activity: ResMenuCartActivity, val type: Int)
