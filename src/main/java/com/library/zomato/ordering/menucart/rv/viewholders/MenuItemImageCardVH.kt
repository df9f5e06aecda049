package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.viewmodels.MenuItemVM

/** A dish card of the menu led by its image: a tap on the image opens or closes it ([listener] hears it first). */
class MenuItemImageCardVH(itemView: View, val listener: CalorieInfoVH.ItemActionListener?) : RecyclerView.ViewHolder(itemView) {

    /** The dish the card shows now. */
    val data = MenuItemVM()

    /** The image opens or closes. */
    fun onImageTapHandled() {
        data.menuItemData?.let { it.imageExpanded = !it.imageExpanded }
    }
}
