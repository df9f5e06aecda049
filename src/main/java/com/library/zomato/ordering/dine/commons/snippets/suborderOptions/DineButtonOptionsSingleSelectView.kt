package com.library.zomato.ordering.dine.commons.snippets.suborderOptions

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The dine-in sub-order's single-choice option buttons, with an [overlayView] that covers it while shown. */
class DineButtonOptionsSingleSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val overlayView: View = View(context).apply { visibility = View.GONE }.also { addView(it) }
}
