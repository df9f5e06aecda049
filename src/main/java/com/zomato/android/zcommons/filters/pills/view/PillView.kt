package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A filter pill: one button that applies or removes a filter; a tap is handed to [interaction]
 * with the pill's state and the action the new state runs.
 */
class PillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val zPillButton: ZButton = ZButton(context).also { addView(it) }

    var interaction: PillInteraction? = null

    interface PillInteraction {
        fun onFilterButtonClicked(state: FilterObject.FilterButtonState, clickAction: ActionItemData?)

        /** A tap on a pill that is not a toggle: a host with filter sheets opens the sheet of [modalKey]. */
        fun onFilterPillClicked(modalKey: String?, state: FilterObject.FilterButtonState) = Unit
    }

    /** A screen's handler of its pills. */
    interface PillViewInteraction : PillInteraction
}
