package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemDataV3

/**
 * A dish of a recommendation rail: its image opens ([onImageClicked], [interaction] hears it) and its button swaps
 * it in for the dish it was recommended for ([listener]).
 */
class MenuRecommendedItemVH(
    itemView: View,
    val interaction: Interaction?,
    val listener: Listener?
) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onMenuItemImageV3Clicked(
            menuItemData: MenuItemData,
            position: Int,
            imageExpanded: Boolean,
            isRecommendation: Boolean,
            parentId: String?,
            count: Int,
            source: String
        )
    }

    /** The rail's screen: it swaps dishes in, and hears a tap on a dish's card as one on its image. */
    interface Listener : Interaction {
        /** Puts the dish [itemId] in the cart in place of [parentId], [count] times. */
        fun replaceItem(itemId: String, count: Int, parentId: String)
    }

    val itemDataHolder = MenuItemDataHolder()

    val data: MenuItemDataHolder get() = itemDataHolder

    /** The view that gives haptic feedback on a swap. */
    val hapticView: View? = itemView

    /** The dish the row shows; [recommendedItemData] when it is a recommendation of a cart dish. */
    var recommendedData: MenuRecommendedItemDataV3? = null

    val recommendedItemData: MenuRecommendedItemDataV3?
        get() = recommendedData

    /** The dish's image opens or closes. */
    fun onImageClicked() {
        itemDataHolder.menuItemData?.let { it.imageExpanded = !it.imageExpanded }
    }

    fun onImageTapHandled() = onImageClicked()
}
