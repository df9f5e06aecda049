package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The view model of a paragraph row of the restaurant page. */
class ParagraphItemVM(var data: Data? = null) {
    class Data(var text: String? = null, var clickAction: ActionItemData? = null) : Serializable
}
