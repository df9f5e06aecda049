package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A restaurant page section's heading: title, subtitle, its right-side action, image, colour and click. */
class RestaurantSectionHeader(
    val title: TextData?,
    val subtitle: TextData?,
    val rightAction: RestaurantSectionHeaderItem?,
    val image: ImageData?,
    val bgColor: ColorData?,
    val clickAction: ActionItemData?,
) : Serializable
