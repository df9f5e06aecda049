package com.zomato.ui.lib.organisms.snippets.tips.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The tips snippet of type 3. */
class TipsSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Hears the tips view being shown. */
    interface TipsSnippetType3Listener {

        /** The interface's default bodies, called without a listener: nothing happens unless an implementation overrides it. */
        object DefaultImpls {
            @JvmStatic
            fun handleTipsView(view: View) {
            }
        }
    }
}
