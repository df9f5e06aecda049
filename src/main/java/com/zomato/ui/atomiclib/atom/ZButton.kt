package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The kit's button, drawn from server [ButtonData]: text, type ("solid", "outline", "text"), size ("small", "medium",
 * "large"), colours, prefix/suffix icons and whether it is disabled.
 */
open class ZButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr) {

    var buttonType: String = TYPE_SOLID

    /** The data last shown. */
    var currentData: ButtonData? = null
        private set

    private var buttonColor: Int = AtomicViewUtils.getDefaultColor(context).takeIf { it != 0 } ?: Color.parseColor("#EF4F5F")

    fun bindButtonData(data: ButtonData?) = setButtonData(data)

    /** Shows [data] as setButtonData does, with [verticalSpacing] (a dimension resource) as its bottom margin. */
    fun bindButtonData(data: ButtonData?, verticalSpacing: Int) = setButtonData(data, verticalSpacing)

    /** Shows [data] as setButtonData does; a button whose action is held back (isActionDisabled 1) is disabled. */
    fun attachData(data: ButtonData?) {
        setButtonData(data)
        if (data?.isActionDisabled == 1) isEnabled = false
    }

    /** Shows [data]; no data or no text hides the button. [bottomSpacing] is a dimension resource for the bottom margin. */
    @JvmOverloads
    fun setButtonData(data: ButtonData?, bottomSpacing: Int? = null) {
        currentData = data
        val label = data?.text
        if (data == null || (label.isNullOrBlank() && data.prefixIcon == null && data.suffixIcon == null)) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        val prefix = AtomicViewUtils.iconFromCode(data.prefixIcon?.code)
        val suffix = AtomicViewUtils.iconFromCode(data.suffixIcon?.code)
        text = listOfNotNull(prefix, label, suffix).joinToString(" ")
        buttonType = data.type?.lowercase()?.takeIf { it in BUTTON_TYPES } ?: TYPE_SOLID
        val textSize = when (data.size?.lowercase()) {
            "small" -> 12f
            "large" -> 16f
            else -> 14f
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        AtomicViewUtils.getColorFromData(context, data.bgColor ?: data.color)?.let { buttonColor = it }
        applyColors(AtomicViewUtils.getColorFromData(context, data.color), AtomicViewUtils.getColorFromData(context, data.borderColor))
        isEnabled = data.isDisabled != true
        bottomSpacing?.let { res ->
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.bottomMargin = if (res == 0) 0 else resources.getDimensionPixelOffset(res)
                layoutParams = it
            }
        }
    }

    /**
     * Gives the button [paddingRes] (a dimension resource) as its start and end padding; with [bindData] it
     * first shows [data].
     */
    fun setPaddings(paddingRes: Int, data: ButtonData?, bindData: Boolean) {
        if (bindData) setButtonData(data)
        val padding = if (paddingRes == 0) 0 else resources.getDimensionPixelOffset(paddingRes)
        setPaddingRelative(padding, paddingTop, padding, paddingBottom)
    }

    /** The button's main colour: fill of a solid button, text and border of the others. */
    fun setButtonColor(color: Int) {
        buttonColor = color
        applyColors(null, null)
    }

    /** Shows [data] with [bottomSpacing] (a dimension resource) as the bottom margin. */
    fun setData(data: ButtonData?, bottomSpacing: Int = 0) = setButtonData(data, bottomSpacing)
    fun setupWithData(data: ButtonData?, bottomSpacing: Int) = setButtonData(data, bottomSpacing)

    /** The button's main colour from server colour data; no data or an unknown colour keeps the current one. */
    fun setButtonColorData(color: ColorData?) {
        AtomicViewUtils.getColorFromData(context, color)?.let { setButtonColor(it) }
    }

    private fun applyColors(textColor: Int?, borderColor: Int?) {
        when (buttonType) {
            TYPE_SOLID -> {
                backgroundTintList = ColorStateList.valueOf(buttonColor)
                setTextColor(Color.WHITE)
                strokeWidth = 0
            }
            TYPE_OUTLINE -> {
                backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                setTextColor(textColor ?: buttonColor)
                strokeColor = ColorStateList.valueOf(borderColor ?: buttonColor)
                strokeWidth = AtomicViewUtils.dpToPx(1)
            }
            else -> {
                backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                setTextColor(textColor ?: buttonColor)
                strokeWidth = 0
            }
        }
    }

    /** Draws the text in the font [weight] (400 regular, 500 medium, 600 and more bold). */
    fun setTextFontWeight(weight: Int) {
        typeface = Typeface.create(typeface, weight, false)
    }

    companion object {
        const val TYPE_SOLID = "solid"
        const val TYPE_OUTLINE = "outline"
        const val TYPE_TEXT = "text"

        /** The button types the kit draws. */
        @JvmField
        val BUTTON_TYPES: List<String> = listOf(TYPE_SOLID, TYPE_OUTLINE, TYPE_TEXT)

        /** Shows [data] in [button] (hidden when there is none). The trailing Ints are spacing and a defaults mask. */
        @JvmStatic
        @JvmOverloads
        fun setButtonData(button: ZButton?, data: ButtonData?, bottomSpacing: Int = 0, @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0) {
            button?.setButtonData(data, bottomSpacing.takeIf { it != 0 })
        }

        @JvmStatic
        fun setData(button: ZButton?, data: ButtonData?) = setButtonData(button, data)
    }
}
