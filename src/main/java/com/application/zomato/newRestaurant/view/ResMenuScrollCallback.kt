package com.application.zomato.newRestaurant.view

/** The restaurant page's scroll callback, made with the page when it is constructed. */
class ResMenuScrollCallback(val activity: ResMenuCartActivity)
