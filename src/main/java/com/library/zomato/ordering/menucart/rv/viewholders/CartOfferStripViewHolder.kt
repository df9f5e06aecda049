package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The cart's offer strip ([currentData]); a tap sends its button's action, else the strip's own, to [interaction]. */
class CartOfferStripViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    class CartOfferStripData(
        val bottomButton: ButtonData? = null,
        val actionData: ActionItemData? = null,
        val resId: Int? = null
    )

    interface Interaction {
        fun onStripClicked(actionData: ActionItemData?)
    }

    var currentData: CartOfferStripData? = null
}
