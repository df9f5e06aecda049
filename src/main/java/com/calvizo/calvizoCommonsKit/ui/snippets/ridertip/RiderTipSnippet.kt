package com.calvizo.calvizoCommonsKit.ui.snippets.ridertip

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** "Tip your rider" on the order page; its button opens the tip cart through [interaction]. */
class RiderTipSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: RiderTipSnippetInteraction
) : FrameLayout(context, attrs, defStyleAttr) {

    interface RiderTipSnippetInteraction {
        /** [defaultTipFlag]: whether the tip cart opens with the default tip picked (null when the action gives none). */
        fun onTipRiderButtonClicked(defaultTipFlag: Boolean?)
    }
}
