package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A collapsible group of the cart (e.g. items of one offer): a tap on its header shows or hides its items. */
class CartGroupViewHolder(itemView: View, val expandableAdapter: ExpandableAdapter) : RecyclerView.ViewHolder(itemView) {

    /** The group's items: all of them while expanded, none while collapsed. */
    class ExpandableAdapter(
        private val items: List<UniversalRvData>,
        private val bind: (ViewGroup, UniversalRvData) -> View,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var isExpanded: Boolean = false
            private set

        fun toggleExpansion() {
            isExpanded = !isExpanded
            if (isExpanded) notifyItemRangeInserted(0, items.size) else notifyItemRangeRemoved(0, items.size)
        }

        override fun getItemCount(): Int = if (isExpanded) items.size else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(bind(parent, items[viewType])) {}

        override fun getItemViewType(position: Int): Int = position

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }
}
