/*
 * The companion's static functions act on the holder passed to them. bind shows the text cut to
 * COLLAPSED_LINES, and expandInstructions removes that limit. Both tap entry points lead to
 * expandInstructions.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A dish's cooking instruction: one line until tapped ([expandInstructions]), then the whole text. */
class ItemCookingInstructionVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * If the item view is not a ZTextView this is null, and every function below then does
     * nothing.
     */
    val instructionView: ZTextView? = itemView as? ZTextView

    companion object {
        const val COLLAPSED_LINES = 1

        @JvmStatic
        fun bind(holder: ItemCookingInstructionVH, data: TextData) {
            holder.instructionView?.let {
                AtomicViewUtils.bindTextData(it, ZTextData.create(13, data))
                // Set after binding the text, so a recycled holder that was expanded starts at one
                // line again.
                it.maxLines = COLLAPSED_LINES
            }
        }

        @JvmStatic
        fun expandInstructions(holder: ItemCookingInstructionVH) {
            // Int.MAX_VALUE lifts the limit. Only a later bind brings the text back to one line.
            holder.instructionView?.maxLines = Int.MAX_VALUE
        }

        /** A tap on the instruction: it expands (the dispatchers' names for [expandInstructions]). */
        @JvmStatic
        fun handleClick(holder: ItemCookingInstructionVH) = expandInstructions(holder)

        /**
         * Does the same as handleClick.
         */
        @JvmStatic
        fun handleTap(holder: ItemCookingInstructionVH) = expandInstructions(holder)
    }
}
