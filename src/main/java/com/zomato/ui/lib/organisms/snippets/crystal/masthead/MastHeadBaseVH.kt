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

        /** A tap on one of the masthead's image-text items runs that item's action. */
        @JvmStatic
        fun onClickAction(holder: MastHeadBaseVH, data: ImageTextData?) {
            holder.listener?.handleMastHeadClickAction(data?.clickAction)
        }
    }
}
