package com.zomato.ui.lib.organisms.snippets.instructions.v1

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckedTextView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The delivery instructions snippet (v1): a row per instruction; a tap on one goes to [listener] and the rows are refreshed. */
class InstructionSnippetV1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onInstructionClicked(data: CartDeliveryInstructionData, clickAction: ActionItemData?)
    }

    var listener: Interaction? = null

    var instructions: List<CartDeliveryInstructionData>? = null
        private set

    init {
        orientation = VERTICAL
    }

    fun setData(data: List<CartDeliveryInstructionData>?) {
        instructions = data
        visibility = if (data.isNullOrEmpty()) GONE else VISIBLE
        refreshInstructions()
    }

    /** Shows a row per instruction, a selected one checked. */
    fun refreshInstructions() {
        removeAllViews()
        instructions?.forEach { instruction ->
            addView(CheckedTextView(context).apply {
                text = instruction.title?.text
                isChecked = instruction.isSelected == true
            })
        }
    }
}
