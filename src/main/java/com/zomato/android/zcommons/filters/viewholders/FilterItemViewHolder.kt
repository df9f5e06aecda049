package com.zomato.android.zcommons.filters.viewholders

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.data.FilterObject

/** One check-box row of a filter sheet; checking it goes to [listener]. */
class FilterItemViewHolder(private val checkBox: CheckBox, val listener: Listener?) : RecyclerView.ViewHolder(checkBox) {

    /** Shows [item] as [checked]; the item keeps the state as applied or not. */
    fun bind(item: FilterObject.FilterItem, checked: Boolean) {
        item.isApplied = checked
        checkBox.text = item.textData?.text
        checkBox.isChecked = checked
    }

    interface Listener {
        fun onItemChecked(item: FilterObject.FilterItem, checked: Boolean)
    }
}
