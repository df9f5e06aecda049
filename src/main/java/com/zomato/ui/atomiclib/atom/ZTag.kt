package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A small label on a rounded coloured background, drawn from [TagData]: text, fill colour and border colour. */
open class ZTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : ZTextView(context, attrs, defStyleAttr, 21) {

    private var tagColor: Int = AtomicViewUtils.getColorFromAttr(com.application.zomato.R.attr.themeColor500, context)
    private var borderColor: Int? = null

    /** The tag's size step: 0 small (10sp), each step 2sp larger. */
    var tagSize: Int = 0
        set(value) {
            field = value
            setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 10f + 2 * value)
        }

    init {
        gravity = Gravity.CENTER
        val h = AtomicViewUtils.dpToPx(6)
        val v = AtomicViewUtils.dpToPx(2)
        setPadding(h, v, h, v)
    }

    /**
     * Shows [data]; no data or no text hides the tag. [defaultTextColorRes] and [defaultBgAttr] colour the text and
     * the fill when the data has none.
     */
    @JvmOverloads
    fun setTagData(data: TagData?, defaultTextColorRes: Int = 0, defaultBgAttr: Int = 0) {
        if (data?.tagText?.text.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        AtomicViewUtils.setTextData(this, ZTextData.create(textViewType.takeIf { it > 0 } ?: 21, data?.tagText, textColorRes = defaultTextColorRes))
        if (data?.tagText?.color == null && defaultTextColorRes == 0) setTextColor(ContextCompat.getColor(context, android.R.color.white))
        tagColor = AtomicViewUtils.getColorFromData(context, data?.tagColorData)
            ?: defaultBgAttr.takeIf { it != 0 }?.let { AtomicViewUtils.getColorFromAttr(it, context) }
            ?: tagColor
        borderColor = AtomicViewUtils.getColorFromData(context, data?.borderColor)
        applyBackground()
    }

    /** Shows [data]; with [keepSpaceWhenEmpty] an empty tag stays INVISIBLE instead of GONE. */
    fun setTagData(data: TagData?, keepSpaceWhenEmpty: Boolean) {
        setTagData(data)
        if (keepSpaceWhenEmpty && visibility == View.GONE) visibility = View.INVISIBLE
    }

    fun bindTagData(data: TagData?) = setTagData(data)

    /** Shows [data]'s tag in its colours (its colour resources where the tag has none); hidden without text. */
    fun setZTagDataWithVisibility(data: ZTagData?) {
        val bgAttrOrRes = data?.bgColorRes ?: 0
        setTagData(data?.tagData, data?.textColorRes ?: 0)
        if (bgAttrOrRes != 0 && data?.tagData?.tagColorData == null) setTagColor(ContextCompat.getColor(context, bgAttrOrRes))
        data?.borderColorRes?.takeIf { it != 0 && data.tagData?.borderColor == null }?.let { setBorderColor(ContextCompat.getColor(context, it)) }
    }

    fun setZTag(data: TagData?) = setTagData(data)

    /** The fill from the data's colour (kept when it has none). */
    fun setBackgroundColorOrGradient(data: TagData?) {
        AtomicViewUtils.getColorFromData(context, data?.tagColorData)?.let { tagColor = it }
        AtomicViewUtils.getColorFromData(context, data?.borderColor)?.let { borderColor = it }
        applyBackground()
    }

    /** The fill colour; -1 keeps the current one. */
    fun setTagColor(color: Int) {
        if (color != -1) tagColor = color
        applyBackground()
    }

    fun setBorderColor(color: Int) {
        borderColor = color
        applyBackground()
    }

    private fun applyBackground() {
        background = GradientDrawable().apply {
            setColor(tagColor)
            cornerRadius = AtomicViewUtils.dpToPxFloat(4)
            borderColor?.let { setStroke(AtomicViewUtils.dpToPx(1), it) }
        }
    }
}
