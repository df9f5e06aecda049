package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** An icon followed by a text in one row (a small button or an info bar); each part hides without its data. */
class ZIconWithTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView = ZIconFontTextView(context)
    private val textView = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginEnd = AtomicViewUtils.dpToPx(4, context)
        })
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTextData(data: ZTextData?) = AtomicViewUtils.setTextData(textView, data)

    /** The icon in [color] (its own colour when null), [size] pixels tall. */
    fun setIcon(icon: IconData?, color: ColorData?, size: Int) {
        AtomicViewUtils.setIconData(iconView, icon)
        AtomicViewUtils.getColorFromData(context, color)?.let { iconView.setTextColor(it) }
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }

    fun setIconData(icon: IconData?, color: ColorData?, size: Int) = setIcon(icon, color, size)
}
