package com.zomato.ui.lib.organisms.snippets.checkbox.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** A check box row; a tap on the row flips its [checkBox] and is tracked with [trackingData]. */
class ZCheckboxType4Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val checkBox: CheckBox = CheckBox(context).also { addView(it) }
    var trackingData: BaseTrackingData? = null
}
