package com.application.zomato.pro.common.snippets.assistedBuying

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The membership's assisted-buying snippet: a [backgroundView] whose colour animates, and an
 * [expandableView] that widens open.
 */
class AssistedBuyingSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val backgroundView: View = View(context)
    val expandableView: View = View(context)

    init {
        addView(backgroundView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(expandableView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
