package com.zomato.ui.lib.organisms.snippets.genericsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ActionSheetButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.SwitchClickListener

/** A button row of a generic sheet; a tap on a button with an action goes to [interaction]. */
class GenericSheetHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onButtonClickAction(clickAction: ActionItemData)
    }

    fun bind(data: ActionSheetButtonData) {
        itemView.setOnClickListener(SwitchClickListener(1, data, this))
    }
}
