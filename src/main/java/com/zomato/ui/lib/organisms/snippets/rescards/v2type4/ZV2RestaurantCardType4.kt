package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The restaurant card (v2, type 4) view; taps on its right block and bottom button go to [interaction]. */
class ZV2RestaurantCardType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onRightBlockClicked(clickAction: ActionItemData)
        fun onBottomButtonClicked(clickAction: ActionItemData?)
    }
}
