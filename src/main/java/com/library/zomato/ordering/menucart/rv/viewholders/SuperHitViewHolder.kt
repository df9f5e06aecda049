package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** The "super hit" dish card of the menu ([superHitData]); [listener] hears a tap on it. */
class SuperHitViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onMenuItemClicked(menuItemData: MenuItemData, position: Int)
    }

    var superHitData: MenuItemData? = null
}
