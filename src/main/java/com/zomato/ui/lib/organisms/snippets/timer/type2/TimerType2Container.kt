package com.zomato.ui.lib.organisms.snippets.timer.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The timer snippet type 2: a running timer with a button; a tap on the button goes to [listener] with the timer's id. */
class TimerType2Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onButtonClicked(clickAction: ActionItemData, timerId: String?)
    }

    var listener: Interaction? = null

    /** The id of the timer this container shows. */
    var timerId: String? = null
}
