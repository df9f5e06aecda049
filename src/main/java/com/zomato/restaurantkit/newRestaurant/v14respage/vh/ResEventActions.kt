package com.zomato.restaurantkit.newRestaurant.v14respage.vh

/** The actions of an event on the restaurant page. */
class ResEventActions {

    interface Interaction

    /** Opens the restaurant's screens on its activity. */
    interface Presenter {
        fun openCoreFeaturesBottomSheetWrapperOnActivity(deeplink: String?)
    }

    lateinit var presenter: Presenter
}
