package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cart's tips promo row: a checkbox whose tap toggles the promo; [callback] runs its click action. */
class TipsCartPromoViewHolder(itemView: View, val callback: Callback?) : RecyclerView.ViewHolder(itemView) {

    interface Callback {
        fun onClick(actionData: ActionItemData?)
    }
}
