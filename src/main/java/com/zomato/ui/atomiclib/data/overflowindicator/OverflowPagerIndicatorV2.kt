package com.zomato.ui.atomiclib.data.overflowindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A pager's dots on a rounded background of [bgColor], which is rounded again once the indicator has its height. */
class OverflowPagerIndicatorV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var bgColor: Int = 0
}
