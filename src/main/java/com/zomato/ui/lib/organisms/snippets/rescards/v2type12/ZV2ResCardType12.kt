package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.SwitcherRenderer
import com.zomato.ui.lib.organisms.snippets.inforail.type3.ClickDispatcher

/**
 * The restaurant card v2 type 12 as a view: shows while it has data; a tap on its bottom container goes to [interaction].
 * It runs no timer or media, so attach and detach have nothing to start or stop.
 */
class ZV2ResCardType12 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataBinder<ZV2ResCardDataType12>, SwitcherRenderer {

    interface Interaction {
        fun onZV2ResType12BottomContainerClicked(clickAction: ActionItemData?)
    }

    var currentData: ZV2ResCardDataType12? = null
        private set

    override fun setData(t: ZV2ResCardDataType12?) {
        currentData = t
        visibility = if (t == null) GONE else VISIBLE
        t?.bottomContainer?.let { setOnClickListener(ClickDispatcher(5, this, it)) } ?: run {
            setOnClickListener(null)
            isClickable = false
        }
    }

    override fun onAttachToWindow() = Unit

    override fun onDetachFromWindow() = Unit
}
