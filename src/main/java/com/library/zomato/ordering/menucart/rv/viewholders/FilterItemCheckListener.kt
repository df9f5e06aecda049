/*
 * Applies a checked-state change to one filter: it marks the bound FilterItem as applied or not,
 * refreshes the button through the view holder, then notifies the holder's listener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.CompoundButton
import com.zomato.android.zcommons.filters.data.FilterObject

class FilterItemCheckListener (val filterItem: FilterObject.FilterItem, val viewHolder: FilterViewHolder, val position: Int): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        val item = filterItem
        viewHolder?.apply {
            // The flag is set first, so the listener receives the item already carrying its new
            // applied state.
            item?.isApplied = isChecked
            updateButton(button!!, this@FilterItemCheckListener.position)
            listener?.onFilterChanged(item)
        }
    }
}
