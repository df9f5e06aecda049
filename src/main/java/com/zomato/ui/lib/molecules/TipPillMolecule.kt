/*
 * A text pill for one tip option. setData shows the option's text and, unless a highlight is on,
 * styles the pill from its isSelected flag. setHighlightColors applies the highlight colours and
 * sets the highlighted flag, so later setData calls keep that look. removeHighlight clears the
 * flag and restyles the pill from the current data.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

/**
 * One tip pill: its text in a rounded outline, filled when selected. A highlight (server colours for
 * the fill and the outline) stays until [removeHighlight].
 */
class TipPillMolecule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ZTextView(context, attrs, defStyleAttr) {

    var data: ZTipPillViewData? = null
        private set

    private var highlighted = false

    /** Hears a pill whose amount the user typed. */
    fun interface Interaction {
        fun onTipPillUpdated(data: ZTipPillViewData?)
    }

    /** The field of a custom-amount pill; [inputText] is what the user typed. */
    class InputField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        androidx.appcompat.widget.AppCompatEditText(context, attrs) {
        val inputText: CharSequence?
            get() = text
    }

    var inputField: InputField? = null
    var interaction: Interaction? = null

    init {
        // Horizontal padding is 12dp and vertical padding is half of it, by integer division of
        // the pixel value: 33px across gives 16px up and down.
        val padding = AtomicViewUtils.dpToPx(12, context)
        setPadding(padding, padding / 2, padding, padding / 2)
    }

    fun setData(data: ZTipPillViewData) {
        this.data = data
        text = data.text
        if (!highlighted) applyState()
    }

    fun setHighlightColors(bgColor: ColorData?, strokeColor: ColorData?) {
        highlighted = true
        // When the data gives no colour, the fill falls back to red_100 and the outline to
        // red_500; the text colour stays as it was.
        val fill = AtomicViewUtils.getColorFromData(context, bgColor) ?: ContextCompat.getColor(context, R.color.sushi_red_100)
        val stroke = AtomicViewUtils.getColorFromData(context, strokeColor) ?: ContextCompat.getColor(context, R.color.sushi_red_500)
        background = pillBackground(fill, stroke)
    }

    fun removeHighlight() {
        highlighted = false
        applyState()
    }

    /**
     * The colour holds only until the next restyle from setData or removeHighlight sets the text
     * colour again.
     */
    fun setTipTextColor(color: Int) {
        setTextColor(color)
    }

    private fun applyState() {
        // Null data counts as unselected. A selected pill gets a red_100 fill with red_500 outline
        // and text; an unselected one gets a white fill, a grey_500 outline and grey_900 text.
        val selected = data?.isSelected == true
        val accent = ContextCompat.getColor(context, R.color.sushi_red_500)
        background = pillBackground(if (selected) ContextCompat.getColor(context, R.color.sushi_red_100) else ContextCompat.getColor(context, R.color.sushi_white), accent.takeIf { selected } ?: ContextCompat.getColor(context, R.color.sushi_grey_500))
        setTextColor(if (selected) accent else ContextCompat.getColor(context, R.color.sushi_grey_900))
    }

    /**
     * Builds a new drawable on each call, with 16dp corners and a 1dp outline.
     */
    private fun pillBackground(fill: Int, stroke: Int) = GradientDrawable().apply {
        cornerRadius = AtomicViewUtils.dpToPx(16, context).toFloat()
        setColor(fill)
        setStroke(AtomicViewUtils.dpToPx(1, context), stroke)
    }
}
