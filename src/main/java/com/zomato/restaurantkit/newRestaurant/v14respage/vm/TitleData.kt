package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A page's heading: its [title], a [subtitle] under it, and what a tap on it does ([clickAction], none when null). */
class TitleData(val title: String?, val subtitle: String?, val clickAction: ActionItemData?)
