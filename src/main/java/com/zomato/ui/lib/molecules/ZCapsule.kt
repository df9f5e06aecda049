package com.zomato.ui.lib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A capsule (pill) of content: a plain row here, as its one compiling caller only checks its type. */
class ZCapsule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
