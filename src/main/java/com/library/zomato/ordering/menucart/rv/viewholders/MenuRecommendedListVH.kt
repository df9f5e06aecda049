package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemDataV2

/** A dish of a recommendation list ([currentData]); [interaction] hears a tap on its image. */
class MenuRecommendedListVH(itemView: View, val interaction: MenuItemImageInteraction) : RecyclerView.ViewHolder(itemView) {

    var currentData: MenuRecommendedItemDataV2? = null
}
