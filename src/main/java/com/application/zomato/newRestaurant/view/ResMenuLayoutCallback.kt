package com.application.zomato.newRestaurant.view

/** The restaurant page's layout callback, made with the page when it is constructed. */
class ResMenuLayoutCallback(val activity: ResMenuCartActivity)
