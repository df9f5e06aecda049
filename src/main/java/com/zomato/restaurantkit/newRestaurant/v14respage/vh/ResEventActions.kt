package com.zomato.restaurantkit.newRestaurant.v14respage.vh

/** The actions of an event on the restaurant page. */
class ResEventActions {

    interface Interaction
}
