package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData

/** The row of a section header that opens and closes its section; [listener] hears the change. */
class ExpandableHeaderViewHolder(itemView: View, val listener: Listener? = null) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onHeaderToggled(data: BaseExpandableHeaderData)
    }

    /** A tap on the header: an open section closes, a closed one opens. */
    fun onHeaderClick(data: BaseExpandableHeaderData) {
        data.isExpanded = !data.isExpanded
        listener?.onHeaderToggled(data)
    }
}
