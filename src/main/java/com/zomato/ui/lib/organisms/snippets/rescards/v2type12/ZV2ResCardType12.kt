package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type3.ClickDispatcher

/** The restaurant card v2 type 12; a tap on its bottom container goes to [interaction] while it shows data. */
class ZV2ResCardType12 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onZV2ResType12BottomContainerClicked(clickAction: ActionItemData?)
    }

    var currentData: ZV2ResCardDataType12? = null
        private set

    fun setData(data: ZV2ResCardDataType12?) {
        currentData = data
        data?.bottomContainer?.let { setOnClickListener(ClickDispatcher(5, this, it)) }
    }
}
