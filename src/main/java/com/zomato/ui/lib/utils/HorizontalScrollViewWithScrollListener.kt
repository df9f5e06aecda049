/*
 * Forwards each scroll of a horizontal scroll view to one optional listener, which gets no offsets
 * and must read the view's scroll position itself.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/** A horizontal scroll view that tells an [OnScrollChangedListener] each time it scrolls. */
class HorizontalScrollViewWithScrollListener @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    interface OnScrollChangedListener {
        fun onScrollChanged()
    }

    /**
     * Holds at most one listener: setting another replaces it, and null stops the callbacks.
     */
    private var listener: OnScrollChangedListener? = null

    fun setOnScrollChangedListener(listener: OnScrollChangedListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        listener?.onScrollChanged()
    }
}
