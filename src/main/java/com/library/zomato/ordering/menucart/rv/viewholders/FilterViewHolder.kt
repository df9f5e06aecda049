package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.data.FilterObject

/**
 * The menu's row of filter chips ("Veg", "Bestseller"): each filter is a check box; checking one
 * applies it and tells [listener].
 */
class FilterViewHolder(
    private val container: LinearLayout,
    val listener: FilterChangeListener?
) : RecyclerView.ViewHolder(container) {

    private var items: List<FilterObject.FilterItem> = emptyList()

    fun bind(filterItems: List<FilterObject.FilterItem>) {
        items = filterItems.filter { !it.isHidden }
        container.removeAllViews()
        items.forEachIndexed { position, item ->
            val button = CheckBox(container.context)
            button.text = item.textData?.text
            button.isChecked = item.isApplied
            updateButton(button, position)
            button.setOnCheckedChangeListener(FilterItemCheckListener(item, this, position))
            container.addView(button, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /** Draws the chip at [position] as applied or not; an applied chip is fully opaque. */
    fun updateButton(button: CompoundButton, position: Int) {
        val applied = items.getOrNull(position)?.isApplied ?: button.isChecked
        button.alpha = if (applied) 1f else 0.6f
    }

    interface FilterChangeListener {
        fun onFilterChanged(item: FilterObject.FilterItem)
    }
}
