package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The delivery menu's header row; [listener] hears its button's action. */
class DeliveryMenuHeaderViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onMenuHeaderButtonClicked(actionData: ActionItemData?)
    }
}
