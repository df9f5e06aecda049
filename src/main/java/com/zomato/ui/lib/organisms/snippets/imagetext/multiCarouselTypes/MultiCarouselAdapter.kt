package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The items of a multi-row carousel; a tap on one goes to [ItemViewHolder.interaction]. */
class MultiCarouselAdapter {

    interface Interaction {
        fun onItemClicked(item: ZMultiScrollViewRvDataItem)
    }

    class ItemViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView)
}
