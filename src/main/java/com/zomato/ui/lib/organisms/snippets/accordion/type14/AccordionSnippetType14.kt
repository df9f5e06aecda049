package com.zomato.ui.lib.organisms.snippets.accordion.type14

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** An accordion whose [expandedView] shows while it is expanded; a tap on it opens or closes it. */
class AccordionSnippetType14 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var isExpanded: Boolean = false
    var expandedView: View? = null

    fun toggleExpansion() {
        isExpanded = !isExpanded
        refresh()
    }

    /** Shows the expanded part as [isExpanded] says. */
    fun toggleExpand() = toggleExpansion()

    fun refresh() {
        expandedView?.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }
}
