package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The "recommended by" row: its [title] and the recommenders' picture [urls]. */
class ItemRecommendedByData(val title: String?, val urls: ArrayList<String>?) : UniversalRvData
