package com.zomato.ui.lib.organisms.snippets.accordion.type5

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An accordion row; a tap opens or closes its [expandedView]. */
class AccordionType5ViewHolder(itemView: View, val expandedView: View) : RecyclerView.ViewHolder(itemView) {

    var isExpanded: Boolean = false

    fun toggleExpansion() {
        isExpanded = !isExpanded
        expandedView.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }
}
