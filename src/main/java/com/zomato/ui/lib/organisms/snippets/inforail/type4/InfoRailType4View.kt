package com.zomato.ui.lib.organisms.snippets.inforail.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The info rail type 4; a tap on its right icon hands the icon's action to [listener]. */
class InfoRailType4View @JvmOverloads constructor(
    context: Context,
    val listener: Interaction,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onInfoRailType4RightIconClicked(clickAction: ActionItemData?)

        /** The rail itself was tapped; [clickAction] is its action. */
        fun onInfoRailType4Clicked(clickAction: ActionItemData?) {}
    }

    /** The same [listener], under the name the rail's tap handler gives it. */
    val interactionListener: Interaction
        get() = listener

    var snippetData: InfoRailType4Data? = null
        private set

    fun setData(data: InfoRailType4Data?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}
