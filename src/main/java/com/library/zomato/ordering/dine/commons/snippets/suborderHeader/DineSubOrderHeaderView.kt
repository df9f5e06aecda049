package com.library.zomato.ordering.dine.commons.snippets.suborderHeader

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.io.Serializable

/**
 * The header of one sub-order of a dine-in table's bill ([subOrderData]): a tap opens or closes the sub-order's
 * dishes ([updateExpanded]); [businessSubOrderHeaderListener] hears the toggle.
 */
class DineSubOrderHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** A sub-order's header; [isExpanded] while its dishes show. */
    class DineSubOrderHeaderData(var isExpanded: Boolean = false) : Serializable

    interface Listener {
        fun onSubOrderToggled(data: DineSubOrderHeaderData, position: Int, isExpanded: Boolean)
    }

    var businessSubOrderHeaderListener: Listener? = null
    var subOrderData: DineSubOrderHeaderData? = null

    /** Draws the header open or closed. */
    fun updateExpanded(expanded: Boolean, @Suppress("UNUSED_PARAMETER") animate: Boolean) {
        isActivated = expanded
    }
}
