package com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Shows a [MastHeadScratchCardDataType1]; a tap hands the card's action and the card to [listener]. */
class MastHeadScratchCardType1VH(itemView: View, private val listener: InteractionListener?) : RecyclerView.ViewHolder(itemView) {

    interface InteractionListener {
        fun handleMastHeadScratchCardClickEvent(actionData: ActionItemData?, masthead: MastHeadScratchCardDataType1?)
    }

    private val image: ImageView = itemView.findViewById(R.id.image)
    private val title: TextView = itemView.findViewById(R.id.title)

    fun bind(data: MastHeadScratchCardDataType1) {
        AtomicViewUtils.setImageData(image, data.image)
        AtomicViewUtils.setTextData(title, data.title)
        itemView.setOnClickListener { listener?.handleMastHeadScratchCardClickEvent(data.clickAction, data) }
    }

    companion object {
        /** The step posted once the card is laid out: the card shows. */
        @JvmStatic
        fun runPosted(holder: MastHeadScratchCardType1VH) {
            holder.itemView.visibility = View.VISIBLE
        }
    }
}
