package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The row of the latest ratings in order, under its [heading]. */
class ResRatingStreakData(val heading: String?, val ratings: ArrayList<Float>?) : UniversalRvData
