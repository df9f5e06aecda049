package com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The action snippet of type 4; a tap on its switch flips the toggle and tells [listener]. */
class ActionType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var listener: ActionType4Listener? = null

    var snippetData: ActionType4Data? = null
        private set

    fun setData(data: ActionType4Data?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }

    /** Hears the action view being handled. */
    interface ActionType4Listener {
        fun onSwitchClicked(view: ActionType4View, data: ActionType4Data?)


        /** The interface's default bodies, called without a listener: nothing happens unless an implementation overrides it. */
        object DefaultImpls {
            @JvmStatic
            fun handleActionView(view: View) {
            }
        }
    }
}
