package com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A list of instructions with a bottom button, whose action goes to [interaction]. */
class InstructionListSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: InstructionListSnippetInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface InstructionListSnippetInteraction {
        fun onInstructionListingBottomButtonClicked(clickAction: ActionItemData)
    }
}
