package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

/** A display-only icon-font glyph; IconViewBinder sets its icon, colour and size. */
open class StaticIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : ZIconFontTextView(context, attrs, defStyleAttr)
