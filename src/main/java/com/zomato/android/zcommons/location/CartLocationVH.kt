package com.zomato.android.zcommons.location

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The holder of the cart's location strip; its taps go to [interaction]. */
class CartLocationVH(itemView: View, var interaction: Interaction? = null) : RecyclerView.ViewHolder(itemView) {

    /** The same [interaction], as the strip's check box reaches it. */
    val listener: Interaction?
        get() = interaction

    interface Interaction {
        /** The change-address button was tapped. */
        fun onPrimaryActionClicked(clickAction: ActionItemData?)

        /** A control of the strip (e.g. its check box) asks for [clickAction]. */
        fun onAction(clickAction: ActionItemData?)
    }
}
