package com.zomato.ui.lib.organisms.snippets.floatingwidget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A pill that floats over a page; it fades in once the page is laid out, and a tap hands its action to [listener]. */
class FloatingPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onPillClicked(clickAction: ActionItemData)
    }

    var listener: Interaction? = null

    var pillData: FloatingPillData? = null
        private set

    fun setData(data: FloatingPillData?) {
        pillData = data
    }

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
