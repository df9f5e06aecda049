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
        fun onBottomContainerClicked(clickAction: ActionItemData?)
        fun onTrailingBlockClicked(clickAction: ActionItemData)
        fun onResCardType4SnippetClicked(data: V2RestaurantCardDataType4?)
    }

    /** The same as [interaction]. */
    val listener: Interaction?
        get() = interaction

    var currentData: V2RestaurantCardDataType4? = null
        private set

    /** The same as [currentData]. */
    val snippetData: V2RestaurantCardDataType4?
        get() = currentData

    /** Shows [data]: a tap on the card, on its bottom container or on its trailing block each tell [interaction]. */
    fun setData(data: V2RestaurantCardDataType4?) {
        currentData = data
        setOnClickListener(com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.SnippetClickListener(this, 3))
    }
}
