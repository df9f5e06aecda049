package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The kit's text view. Its look is a text "type": the tens digit is the weight (1 regular, 2 medium, 3 semibold,
 * 4 bold, 5 extrabold) and the units digit the size step (0 = "050" ... 9 = "900"), e.g. 22 = medium 200.
 */
open class ZTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
    textViewType: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var textViewType: Int = textViewType
        private set

    init {
        if (textViewType != 0) setTextViewType(textViewType)
    }

    /** Applies the font size and weight of [type]. */
    fun setTextViewType(type: Int) {
        textViewType = type
        applyType(this, type)
    }

    fun setTextDrawableStart(drawable: Drawable?) {
        val d = compoundDrawablesRelative
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, d[1], d[2], d[3])
    }

    fun setTextDrawableEnd(drawable: Drawable?) {
        val d = compoundDrawablesRelative
        setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], drawable, d[3])
    }

    /** Tints the icons (the compound drawables) with [color]. */
    fun setCompoundDrawableColor(color: Int) {
        compoundDrawablesRelative.forEach { it?.setTint(color) }
    }

    /** Shows [data]: its text, colour and size (see AtomicViewUtils.setData). */
    fun setData(data: TextData?) = AtomicViewUtils.setData(this, data)

    companion object {
        /** Text sizes in sp of the size steps "050", "100" ... "900". */
        private val SIZE_SP = floatArrayOf(10f, 11f, 12f, 13f, 14f, 16f, 18f, 20f, 24f, 28f)
        private val WEIGHTS = listOf("regular", "medium", "semibold", "bold", "extrabold")

        /** Text size in pixels of a text type. */
        @JvmStatic
        val fontSizeProvider: (Int, Resources) -> Float = { type, res ->
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, SIZE_SP[(type % 10).coerceIn(0, 9)], res.displayMetrics)
        }

        /** The text size dimension resources of the size steps, in the order of [SIZE_SP]. */
        private val SIZE_DIMENS = intArrayOf(
            R.dimen.sushi_textsize_050, R.dimen.sushi_textsize_100, R.dimen.sushi_textsize_200, R.dimen.sushi_textsize_300,
            R.dimen.sushi_textsize_400, R.dimen.sushi_textsize_500, R.dimen.sushi_textsize_600, R.dimen.sushi_textsize_700,
            R.dimen.sushi_textsize_800, R.dimen.sushi_textsize_900,
        )

        /** The text size dimension resource of a text type. */
        @JvmStatic
        fun textSizeProvider(type: Int): Int = SIZE_DIMENS[(type % 10).coerceIn(0, 9)]

        /** Font weight (100..900) of a text type. */
        @JvmStatic
        fun textWeightProvider(type: Int): Int = getFontWeight(type)

        @JvmStatic
        fun getFontWeight(type: Int): Int = when (type / 10) {
            2 -> 500
            3 -> 600
            4 -> 700
            5, 6 -> 800
            else -> 400
        }

        /** The text size, as a dimension in pixels, of a text type (kept as a size rather than a resource id). */
        @JvmStatic
        fun getTextSizeRes(type: Int): Int =
            fontSizeProvider(type, Resources.getSystem()).toInt()

        /** The text type of a server font token: weight word and size step. */
        @JvmStatic
        fun getTextType(font: TextSizeData?): Int {
            val weight = (WEIGHTS.indexOf(font?.weight?.lowercase()).takeIf { it >= 0 } ?: 0) + 1
            val size = font?.size?.trim()?.let { s -> if (s == "050") 0 else s.toIntOrNull()?.div(100) } ?: 2
            return weight * 10 + size.coerceIn(0, 9)
        }

        @JvmStatic
        fun applyType(view: TextView, type: Int) {
            if (type <= 0) return
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.resources.getDimension(textSizeProvider(type)))
            view.typeface = Typeface.create(Typeface.DEFAULT, getFontWeight(type), false)
        }

        @JvmStatic
        fun gravityOf(alignment: String?): Int? = when (alignment?.lowercase()) {
            "left", "start" -> Gravity.START or Gravity.CENTER_VERTICAL
            "right", "end" -> Gravity.END or Gravity.CENTER_VERTICAL
            "center", "centre" -> Gravity.CENTER
            else -> null
        }

        internal fun textColorOf(view: View, data: ZTextData): Int? {
            val ctx = view.context
            return AtomicViewUtils.getColorFromData(ctx, data.color)
                ?: data.textColorRes.takeIf { it != 0 }?.let { ContextCompat.getColor(ctx, it) }
                ?: data.textColorAttr.takeIf { it != 0 }?.let { AtomicViewUtils.getColorFromAttr(it, ctx) }
        }

        internal fun ellipsizeOf(data: ZTextData): TextUtils.TruncateAt? =
            data.ellipsize ?: if (data.maxLines > 0) TextUtils.TruncateAt.END else null
    }
}
