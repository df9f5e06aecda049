package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView

/** A two-sided switch: one of [leftView] (index 0) and [rightView] (index 1) is selected; [listener] hears a change. */
class ZTvSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface Listener {
        fun onSelected(index: Int)
        fun onSwitched(index: Int) = onSelected(index)
    }

    val leftView: ZTextView = ZTextView(context).also { addView(it) }
    val rightView: ZTextView = ZTextView(context).also { addView(it) }
    var listener: Listener? = null

    /** The option a tap selects (index 1) and the other one. */
    val selectedView: View get() = rightView
    val unselectedView: View get() = leftView
}
