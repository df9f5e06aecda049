package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData

/** The delivery instructions snippet (v2): a title row with a right icon; a tap on the icon goes to [listener]. */
class InstructionsSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onRightIconClicked(iconData: IconData?)
        fun onInstructionsButtonClicked(clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData?)
    }

    var listener: Interaction? = null

    /** The same as [listener]. */
    val interaction: Interaction?
        get() = listener

    /** The right icon's data, which a tap on the icon reports. */
    val currentData: IconData?
        get() = rightIconData

    /** A tap on the right icon marks it selected (or no longer). */
    fun handleRightIconTap() {
        rightIcon.isSelected = !rightIcon.isSelected
    }

    /** The icon at the right of the title row. */
    var rightIconData: IconData? = null

    private val rightIcon = ZIconFontTextView(context).also { addView(it) }

    /** Shows [rightIconData] in the right icon view, or hides the view without one. */
    companion object {
        /** A tap on one of the snippet's buttons runs that button's action. */
        @JvmStatic
        fun onButtonClick(snippet: InstructionsSnippet, button: com.zomato.ui.atomiclib.data.button.ButtonData?) {
            snippet.listener?.onInstructionsButtonClicked(button?.clickAction)
        }
    }

    fun updateRightIcon() {
        val code = rightIconData?.code
        rightIcon.text = code
        rightIcon.visibility = if (code.isNullOrEmpty()) GONE else VISIBLE
        rightIconData?.let { rightIcon.setOnClickListener(com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.ImageTextClickListener(5, this, it)) }
    }
}
