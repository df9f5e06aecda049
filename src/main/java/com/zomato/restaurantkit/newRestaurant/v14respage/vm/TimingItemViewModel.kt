package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import com.zomato.restaurantkit.newRestaurant.v14respage.models.TimingObject

/** One line of the timings sheet: the days, then the hours. */
class TimingItemViewModel(val timingObject: TimingObject) {
    val text: String
        get() = listOfNotNull(timingObject.days, timingObject.timing).joinToString("  ")
}
