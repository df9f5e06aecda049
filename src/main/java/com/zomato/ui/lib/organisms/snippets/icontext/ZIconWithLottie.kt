package com.zomato.ui.lib.organisms.snippets.icontext

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** An icon that can play a short animation over itself (a bookmark that pops when tapped). */
open class ZIconWithLottie @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
