package com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The action snippet of type 4. */
class ActionType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Hears the action view being handled. */
    interface ActionType4Listener {

        /** The interface's default bodies, called without a listener: nothing happens unless an implementation overrides it. */
        object DefaultImpls {
            @JvmStatic
            fun handleActionView(view: View) {
            }
        }
    }
}
