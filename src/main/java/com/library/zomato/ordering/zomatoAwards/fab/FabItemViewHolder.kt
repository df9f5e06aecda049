package com.library.zomato.ordering.zomatoAwards.fab

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An item of the awards page's floating menu ([data]); a tap on it goes to [interaction] with its position. */
class FabItemViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    var data: FabItemData? = null

    /** The bound item and the tap's listener under the names the click dispatcher uses. */
    val item: FabItemData?
        get() = data
    val listener: Interaction
        get() = interaction

    class FabItemData(val title: String? = null, val clickAction: ActionItemData? = null)

    interface Interaction {
        fun onFabItemClicked(data: FabItemData, position: Int)

        fun onItemClicked(data: FabItemData, position: Int) = onFabItemClicked(data, position)
    }
}

/** The name the click dispatcher gives [FabItemViewHolder]. */
typealias ZomatoAwardsFabViewHolder = FabItemViewHolder
