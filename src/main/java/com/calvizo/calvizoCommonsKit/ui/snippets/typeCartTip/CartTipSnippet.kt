/*
 * A FrameLayout that adds one TextView for the tip total when it is built. Each bindData call
 * fills that text and records the data in currentData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData

/** The cart's tip row: it shows the tip picked (nothing when none); "reset" goes to [interaction]. */
class CartTipSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: CartTipSnippetInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface CartTipSnippetInteraction {
        fun onResetClick(data: CartTipSnippetData)
    }

    /**
     * Built and added as a child during construction, so it exists before any bindData call.
     */
    private val totalView = TextView(context).also { addView(it) }

    /**
     * Anyone can read it, but only bindData writes it. It stays null until the first bind.
     */
    var currentData: CartTipSnippetData? = null
        private set

    fun bindData(data: CartTipSnippetData) {
        currentData = data
        val total = data.total
        // Null and NaN both mean no tip and show empty text. Any other value goes through
        // Double.toString, so 20.0 shows as "20.0".
        totalView.text = if (total == null || total.isNaN()) "" else total.toString()
    }
}
