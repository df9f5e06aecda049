package com.zomato.crystal.view.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row of the order-tracking list; a tap hands its data to [interaction]. */
class CrystalViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onItemClicked(data: UniversalRvData?)
    }

    var data: UniversalRvData? = null
}
