package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A display-only text of the kit (no editing or selection); it takes the same text types as ZTextView. */
open class StaticTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : ZTextView(context, attrs, defStyleAttr) {

    init {
        setTextIsSelectable(false)
    }
}

/** Shows [data] (text, type, colour) in this view; hidden when it has no text. */
fun StaticTextView.setStaticTextData(data: ZTextData?) = AtomicViewUtils.setTextData(this, data)
