package com.zomato.ui.lib.organisms.snippets.textsnippet.type15

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/** The text snippet type 15: a text with an action button beside it. */
class ZTextSnippetType15 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val textView: ZTextView = ZTextView(context).also { addView(it) }

    /** The button beside the text; it takes the snippet's taps while it shows. */
    val actionButton: ZButton = ZButton(context).also {
        it.visibility = GONE
        addView(it)
    }
}
