package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A text view that shows one glyph of the app's icon font, given by its code ("e821"). */
open class ZIconFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        includeFontPadding = false
    }

    /** Shows the glyph of [code]; a blank code clears the icon. */
    fun setIconCode(code: String?) {
        text = AtomicViewUtils.iconFromCode(code?.takeIf { it.isNotBlank() })
    }

    /** The icon's glyph, colour and size; without a code the view hides. */
    fun setIconData(data: IconData?) = AtomicViewUtils.setIconData(this, data)

    /** A soft dark shadow keeps the glyph readable over images; false removes it. */
    fun setShadowOnIconfont(showShadow: Boolean) {
        if (showShadow) setShadowLayer(4f, 0f, 1f, 0x66000000) else setShadowLayer(0f, 0f, 0f, 0)
    }
}
