package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1.MastHeadType1ViewHolder

/** The base of the order-tracking page's masthead rows: a tap hands the row's [clickAction] to [listener]. */
open class MastHeadBaseVH(
    itemView: View,
    val listener: MastHeadType1ViewHolder.InteractionListener?
) : RecyclerView.ViewHolder(itemView) {

    var clickAction: ActionItemData? = null

    companion object {
        @JvmStatic
        fun handleClick(holder: MastHeadBaseVH) {
            holder.listener?.handleMastHeadClickAction(holder.clickAction)
        }
    }
}
