package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View

/**
 * Shows or hides the rows under a bill line ([CartBillVH]): the holder's item view is activated while its
 * rows show.
 */
class CartBillItemHelper(private val holder: CartBillVH) {

    /** Brings the holder in line with [billItem]'s expanded state; [notify] also marks the view as changed. */
    fun refresh(billItem: CartBillVH.BillItem, animate: Boolean, notify: Boolean) {
        val expanded = billItem.dropdownData?.isExpanded == true && !billItem.dropdownSnippetList.isNullOrEmpty()
        holder.itemView.isActivated = expanded
        if (notify) holder.itemView.contentDescription = if (expanded) "expanded" else "collapsed"
        if (animate) holder.itemView.animate().alpha(1f).setDuration(ANIMATION_DURATION).start()
    }

    companion object {
        const val ANIMATION_DURATION = 200L

        @JvmStatic
        fun expand(billItem: CartBillVH.BillItem, animate: Boolean) {
            billItem.dropdownData?.isExpanded = true
        }

        @JvmStatic
        fun collapse(billItem: CartBillVH.BillItem, animate: Boolean) {
            billItem.dropdownData?.isExpanded = false
        }
    }
}
