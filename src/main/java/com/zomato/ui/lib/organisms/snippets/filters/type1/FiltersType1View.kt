package com.zomato.ui.lib.organisms.snippets.filters.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton

/** The filters snippet type 1: a filter [button]; a tap on the snippet taps the button. */
class FiltersType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val button: ZButton? = ZButton(context).also { addView(it) }
}
