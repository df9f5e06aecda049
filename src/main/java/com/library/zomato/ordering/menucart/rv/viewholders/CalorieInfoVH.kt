package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/**
 * Base of the menu's dish rows. [ItemActionListener] is what the menu hands its dish rows: taps on
 * a dish and the changes of its quantity.
 */
abstract class CalorieInfoVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface ItemActionListener {
        fun onItemClicked(item: MenuItemData?)
        fun onSwitchClicked(item: MenuItemData?)
        fun onItemViewed(item: MenuItemData)
        fun addItem(data: MenuItemData, dataList: List<MenuItemData>?, position: Int, sourceForDishModification: String?)
        fun removeItem(data: MenuItemData, position: Int, sourceForDishModification: String?)
        fun onMaxQuantityReached(itemId: String)
    }
}
