package com.zomato.ui.lib.organisms.snippets.floatingwidget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A pill that floats over a page; it fades in once the page is laid out. */
class FloatingPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /** The step posted after the page's layout: the pill shows, fading in. */
        @JvmStatic
        fun runPendingAction(pill: FloatingPillView) {
            pill.alpha = 0f
            pill.visibility = VISIBLE
            pill.animate().alpha(1f).setDuration(200L).start()
        }
    }
}
