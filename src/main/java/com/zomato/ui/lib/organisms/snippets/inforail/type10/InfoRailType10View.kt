package com.zomato.ui.lib.organisms.snippets.inforail.type10

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Info rail type 10's view. */
class InfoRailType10View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr)
