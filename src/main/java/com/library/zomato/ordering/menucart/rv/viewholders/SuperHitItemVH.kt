package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A dish of the "super hit" rail ([currentData]); [interaction] hears a tap on its image. */
class SuperHitItemVH(itemView: View, val interaction: MenuItemImageInteraction) : RecyclerView.ViewHolder(itemView) {

    var currentData: MenuItemData? = null
}
