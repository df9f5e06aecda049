package com.zomato.restaurantkit.newRestaurant.v14respage.models

/** One line of a timings sheet as shown: blank days or hours read as none. */
data class TimingObject(val days: String?, val timing: String?)

object TimingObjectMapper {
    @JvmStatic
    fun map(data: RestaurantHeaderTimingObjectData): TimingObject =
        TimingObject(data.days?.trim()?.takeIf { it.isNotEmpty() }, data.timing?.trim()?.takeIf { it.isNotEmpty() })
}
