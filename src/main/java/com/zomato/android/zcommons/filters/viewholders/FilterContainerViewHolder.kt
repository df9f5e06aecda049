package com.zomato.android.zcommons.filters.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.data.FilterObject

/** A filter container row (e.g. "Sort", "Cuisines"); a tap goes to [filterInteraction]. */
class FilterContainerViewHolder(itemView: View, val filterInteraction: FilterInteraction?) : RecyclerView.ViewHolder(itemView) {

    interface FilterInteraction {
        fun onFilterContainerClicked(container: FilterObject.FilterContainer)
    }
}
