package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH

/**
 * An input box (e.g. the bill amount on the pay-the-bill page) with an outlined border and a
 * bottom view that slides away; it reports to the page through the [ZInputType3VH.Interaction]
 * set on it.
 */
class ZInputTextType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var listener: ZInputType3VH.Interaction? = null
        private set

    /** The part of the box that takes taps; the box is made clickable again once it is laid out. */
    var clickableView: View? = null

    /** The view under the input that slides out by its own height plus [bottomOffset]. */
    var bottomView: View? = null
    var bottomOffset: Int = 0

    private val border = GradientDrawable()

    /** The box's text field, where the amount is typed. */
    val zTextInputField: ZTextInputField? = ZTextInputField(context)

    init {
        orientation = VERTICAL
        background = border
        addView(zTextInputField)
    }

    fun setInteraction(interaction: ZInputType3VH.Interaction?) {
        listener = interaction
    }

    /** Draws the box's border in [color], thicker while [highlighted]. */
    fun updateBorderColor(color: Int, highlighted: Boolean) {
        val density = resources.displayMetrics.density
        border.setStroke(((if (highlighted) 2 else 1) * density).toInt(), color)
        invalidate()
    }

    /** The box's data (its bottom container's button is the edit button). */
    var snippetData: InputTextDataType4? = null

    companion object {
        /** The step posted once the box is on screen: it takes the focus. */
        @JvmStatic
        fun runPendingAction(view: ZInputTextType4) {
            view.clickableView?.requestFocus()
        }
    }
}
