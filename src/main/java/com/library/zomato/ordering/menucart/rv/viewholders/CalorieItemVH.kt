package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A dish row with its calories; tapping its image opens or closes the image ([onImageClicked]). */
class CalorieItemVH(itemView: View, val interaction: MenuItemImageInteraction?) : RecyclerView.ViewHolder(itemView) {

    val itemDataHolder = MenuItemDataHolder()

    /** The dish's image opens or closes. */
    fun onImageClicked() {
        itemDataHolder.menuItemData?.let { it.imageExpanded = !it.imageExpanded }
    }
}
