package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The restaurant card v2 type 10; a tap on its top-right circular icon or its bottom button goes to an [interaction] that is a [BottomButtonListener]. */
class ZV2RestaurantCardType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The card's taps; the top-right icon's go to it when it is a [BottomButtonListener]. */
    var interaction: Any? = null

    /** Hears a tap on the card's top-right circular icon. */
    interface BottomButtonListener {
        fun onV2Res10TopRightCircularIconClicked(id: String?, view: View, iconData: IconData?)
        fun onZV2RestaurantCardType10BottomButtonClicked(clickAction: ActionItemData?)
    }

    var cardData: ZV2RestaurantCardDataType10? = null
        private set

    /** The same as [cardData]. */
    val snippetData: ZV2RestaurantCardDataType10?
        get() = cardData

    fun setData(data: ZV2RestaurantCardDataType10?) {
        cardData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}
