package com.zomato.ui.lib.organisms.snippets.timeline.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** Timeline snippet type 1: its line ([lineView]) runs the height of the items laid out beside it. */
class TimelineSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var lineView: View? = View(context).also { addView(it, LayoutParams(LINE_WIDTH, LayoutParams.MATCH_PARENT)) }

    /** Hears a tap on a timeline container's button. */
    interface TimelineSnippetType1Listener {
        fun onTimelineContainerButtonClicked(button: com.zomato.ui.atomiclib.data.button.ButtonData?)
    }

    var listener: TimelineSnippetType1Listener? = null

    /** The timeline's items show or hide together on a tap on the snippet. */
    fun handleClick() {
        for (i in 0 until childCount) getChildAt(i).takeIf { it !== lineView }?.let { it.visibility = if (it.visibility == VISIBLE) GONE else VISIBLE }
    }

    companion object {
        private const val LINE_WIDTH = 4
    }
}
