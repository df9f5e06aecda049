package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A button with a horizontal loader; a tap is tracked and goes to [clickListener] with its [data]. */
class ZButtonWithHLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface ClickListener {
        fun onButtonClicked(data: ButtonData?)
    }

    var data: ButtonData? = null
    var clickListener: ClickListener? = null
}
