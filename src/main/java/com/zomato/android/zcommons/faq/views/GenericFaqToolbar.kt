package com.zomato.android.zcommons.faq.views

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The FAQ page's toolbar ([toolbarModel]); a tap on its left icon goes to [interaction]. */
class GenericFaqToolbar(context: Context) : FrameLayout(context) {
    var toolbarModel: ToolbarModel? = null
    var interaction: Interaction? = null

    class ToolbarModel(val leftAction: ActionItemData? = null)

    interface Interaction {
        fun onLeftActionClicked()
    }
}
