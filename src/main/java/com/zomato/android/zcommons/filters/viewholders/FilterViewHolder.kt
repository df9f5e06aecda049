package com.zomato.android.zcommons.filters.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.data.FilterObject

/** A row of filter chips; a tapped chip's filter goes to [listener]. */
class FilterViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onFilterItemClicked(item: FilterObject.FilterItem)
    }
}
