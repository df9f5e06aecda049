package com.zomato.ui.lib.organisms.snippets.scratchcard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The scratch card's intro animation; [introListener] hears when it has played. */
class ScratchCardIntroAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface IntroListener {
        fun onIntroAnimationEnd()
    }

    var introListener: IntroListener? = null
}
