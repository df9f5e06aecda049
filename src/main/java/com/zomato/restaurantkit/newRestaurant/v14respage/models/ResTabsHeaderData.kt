package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The restaurant page's tabs header: a right button or icon with its click action. */
class ResTabsHeaderData(var rightButton: ButtonData? = null, var rightIcon: IconData? = null) : Serializable
