/*
 * A frame view that hides itself while its data is null and shows itself otherwise; a tap passes
 * that data to listener.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The tooltip strip shown under a page header. */
class TooltipSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onTooltipSnippetType2Clicked(data: TooltipSnippetDataType2?)
    }

    /** Hears a tap on the strip. */
    var listener: Interaction? = null

    init {
        // Reads data at tap time, so the latest value set is reported; without a listener the tap
        // is dropped.
        setOnClickListener { listener?.onTooltipSnippetType2Clicked(data) }
    }

    var data: TooltipSnippetDataType2? = null
        set(value) {
            field = value
            visibility = if (value == null) GONE else VISIBLE
        }
}
