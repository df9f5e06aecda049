package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemDataV2

/** A dish of a recommendation list ([currentData]); [interaction] hears a tap on its image, [listener] one on the row. */
class MenuRecommendedListVH(
    itemView: View,
    val interaction: MenuItemImageInteraction,
    val listener: CalorieInfoVH.ItemActionListener,
) : RecyclerView.ViewHolder(itemView) {

    var currentData: MenuRecommendedItemDataV2? = null

    val recommendedItemData: MenuRecommendedItemDataV2? get() = currentData
}
